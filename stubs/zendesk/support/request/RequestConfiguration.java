// Stand-in for the Zendesk Support request configuration
// (zendesk.support.request.RequestConfiguration); the SDK is not served here. It holds the tags
// that a support request opened from the help centre would carry.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;

public final class RequestConfiguration implements Configuration {

    private final List<String> tags;

    private RequestConfiguration(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public static final class Builder {
        private List<String> tags = Collections.emptyList();

        public Builder withTags(List<String> tags) {
            this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(tags);
        }
    }
}
