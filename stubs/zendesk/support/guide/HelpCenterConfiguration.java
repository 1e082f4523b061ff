// Stand-in for the Zendesk Guide help-centre configuration
// (zendesk.support.guide.HelpCenterConfiguration); the SDK is not served here. It holds the
// article label names that filter the help centre.
package zendesk.support.guide;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;

public final class HelpCenterConfiguration implements Configuration {

    private final List<String> labelNames;

    private HelpCenterConfiguration(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public static final class Builder {
        private List<String> labelNames = Collections.emptyList();

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = Collections.unmodifiableList(Arrays.asList(labelNames.clone()));
            return this;
        }

        public Configuration config() {
            return new HelpCenterConfiguration(labelNames);
        }
    }
}
