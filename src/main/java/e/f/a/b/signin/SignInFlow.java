/*
 * Flow whose steps are the Step constants. Response and Failure hold, in final fields, the
 * AuthProvider used, together with either the country code and phone number or the error raised.
 */
package e.f.a.b.signin;

import app.main.core.ui.flow.Flow;
import auth.firebase.phone.AuthProvider;

/**
 * Flow driven by the Step values below; both constructors hand the starting step, and optionally the
 * data that it carries, straight to Flow.
 */
public final class SignInFlow extends Flow<SignInFlow.Step> {

    public SignInFlow(Step step) {
        super(step);
    }

    public SignInFlow(Step step, Object data) {
        super(step, data);
    }

    /**
     * Flow is parameterized by this enum, so the steps handed to the constructors come from these
     * constants.
     */
    public enum Step {
        EXIT,
        REQUEST_CODE,
        PHONE_VALUE_CHANGED,
        SELECT_REGION,
        OAUTH_SIGN_IN,
        OAUTH_REQUEST_SUCCEEDED,
        OAUTH_REQUEST_FAILED,
    }

    /**
     * The country code and phone number are kept as separate strings, both stored as passed in.
     */
    public static class Response {
        public final AuthProvider provider;
        public final String countryCode, phoneNumber;

        public Response(AuthProvider provider, String countryCode, String phoneNumber) {
            this.provider = provider;
            this.countryCode = countryCode;
            this.phoneNumber = phoneNumber;
        }
    }

    public static class Failure {
        public final AuthProvider provider;
        public final Throwable error;

        public Failure(AuthProvider provider, Throwable error) {
            this.provider = provider;
            this.error = error;
        }
    }
}
