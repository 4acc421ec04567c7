package standin;

import io.reactivex.Single;

import java.io.IOException;
import java.util.UUID;

import auth.firebase.phone.AuthProvider;

/**
 * Stand-in for the provider sign-in service (OAuth through Firebase Auth), not served here: it
 * answers with the provider's sign-in page and the token that its redirect brings, signed for the
 * account as the phone-auth stand-in signs. While available is false (-Doauth.available=false) it fails.
 */
public class OAuthService {
    public static volatile boolean available = !"false".equals(System.getProperty("oauth.available"));

    public Single<Answer> request(AuthProvider provider, String account, String redirectUrl) {
        return Single.fromCallable(() -> {
            if (!available) {
                throw new IOException(provider + " sign-in can't be reached.");
            }
            return new Answer("https://oauth.stand-in/" + provider.name().toLowerCase() + "?redirect_uri="
                    + redirectUrl + "&state=" + UUID.randomUUID(), PhoneAuthService.token(account));
        });
    }

    public static class Answer {
        public final String url, token;

        public Answer(String url, String token) {
            this.url = url;
            this.token = token;
        }
    }
}
