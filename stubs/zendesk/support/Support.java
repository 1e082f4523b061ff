// Stand-in for the Zendesk Support SDK entry point (zendesk.support.Support); the SDK is not
// served here. init only records the Zendesk instance it is built on.
package zendesk.support;

import zendesk.core.Zendesk;

public final class Support {

    public static final Support INSTANCE = new Support();

    private Zendesk zendesk;

    private Support() {
    }

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null;
    }
}
