// Stand-in for the Zendesk SDK's user identity type (zendesk.core.Identity); the SDK is not served
// here. Only AnonymousIdentity implements it.
package zendesk.core;

public interface Identity {
}
