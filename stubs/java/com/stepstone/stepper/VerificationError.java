// Stand-in for com.stepstone.stepper:material-stepper 4.3.x (VerificationError).
package com.stepstone.stepper;

public class VerificationError {
    private final String mErrorMessage;

    public VerificationError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
