package app.core.sdk.main.state;

import app.core.sdk.main.event.Event;
import auth.firebase.phone.AuthProvider;

/**
 * What the OAuth screen is told.
 */
public class AuthEvent extends Event {
    public AuthEvent(Type type, Object data) {
        super(type, data);
    }

    /**
     * The order is relied on: OAuthPresenter dispatches on the ordinal.
     */
    public enum Type {
        LOADING_ON, LOADING_OFF, TOKEN, ERROR, RESULT
    }

    /**
     * The provider's sign-in page and the address that it returns to.
     */
    public static class Result {
        public final AuthProvider provider;
        public final String url, redirectUrl;
        public final boolean primaryFlag, secondaryFlag;

        public Result(AuthProvider provider, String url, String redirectUrl, boolean primaryFlag, boolean secondaryFlag) {
            this.provider = provider;
            this.url = url;
            this.redirectUrl = redirectUrl;
            this.primaryFlag = primaryFlag;
            this.secondaryFlag = secondaryFlag;
        }
    }
}
