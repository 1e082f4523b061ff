// Stand-in for the Zendesk SDK's anonymous identity (zendesk.core.AnonymousIdentity); the SDK is
// not served here. It holds the optional name and email the app gives it.
package zendesk.core;

public final class AnonymousIdentity implements Identity {

    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getNameIdentifier() {
        return name;
    }

    public String getEmailIdentifier() {
        return email;
    }

    public static final class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
