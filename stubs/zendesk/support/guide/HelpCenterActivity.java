// Stand-in for the Zendesk Guide help-centre screen (zendesk.support.guide.HelpCenterActivity);
// the SDK is not served here, and the help centre is an outside service. Instead of the SDK's
// native screen, the builder's intent opens the help centre's web page at the url given to
// Zendesk.INSTANCE.init, filtered by the label names.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;

public final class HelpCenterActivity {

    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Set<String> labelNames = new LinkedHashSet<>();

        public Builder withLabelNames(String... labelNames) {
            this.labelNames.addAll(Arrays.asList(labelNames));
            return this;
        }

        public Intent intent(Context context, Configuration... configurations) {
            String url = Zendesk.INSTANCE.getZendeskUrl();
            if (url == null) {
                throw new IllegalStateException("Zendesk.INSTANCE.init has not been called");
            }
            Set<String> labels = new LinkedHashSet<>(labelNames);
            for (Configuration configuration : configurations) {
                if (configuration instanceof HelpCenterConfiguration) {
                    labels.addAll(((HelpCenterConfiguration) configuration).getLabelNames());
                }
            }
            Uri.Builder page = Uri.parse(url).buildUpon().appendPath("hc");
            if (!labels.isEmpty()) {
                page.appendQueryParameter("label_names", TextUtils.join(",", labels));
            }
            return new Intent(Intent.ACTION_VIEW, page.build());
        }
    }
}
