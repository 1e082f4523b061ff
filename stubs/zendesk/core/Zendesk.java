// Stand-in for the Zendesk core SDK entry point (zendesk.core.Zendesk); the SDK is not served by
// any Maven registry here. It keeps what init was given and the current identity, and contacts no
// server. The app calls init on INSTANCE but setIdentity statically, so both forms exist here.
package zendesk.core;

import android.content.Context;

public final class Zendesk {

    public static final Zendesk INSTANCE = new Zendesk();

    private static Identity identity;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;

    private Zendesk() {
    }

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public static void setIdentity(Identity newIdentity) {
        identity = newIdentity;
    }

    public static Identity getIdentity() {
        return identity;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }
}
