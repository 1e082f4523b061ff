// Stand-in for the Zendesk SDK's screen configuration type (zendesk.configurations.Configuration);
// the SDK is not served here. Help-centre and request configurations implement it.
package zendesk.configurations;

public interface Configuration {
}
