// Stand-in for the Branch SDK's error type (io.branch.referral.BranchError); the SDK is not served
// here. The app only reads its message. The stand-in Branch reports one when init() finds a session
// already open.
package io.branch.referral;

public class BranchError {

    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
