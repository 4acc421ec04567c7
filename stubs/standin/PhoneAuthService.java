package standin;

import com.app.core.feature.phone.AuthErrors;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the phone-auth service (Firebase Phone Auth), which is not served here. For each
 * session it sends a six-digit code to the log, as the SMS that would reach the phone, and signs in
 * only with that code, giving a token that the stand-in server checks with phoneOf. While available
 * is false (-Dphoneauth.available=false) it fails as a service that can't be used.
 */
public class PhoneAuthService {
    public static volatile boolean available = !"false".equals(System.getProperty("phoneauth.available"));
    /**
     * The last code sent to each phone.
     */
    public static final Map<String, String> sent = new ConcurrentHashMap<>();
    private final Map<String, String> phones = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Maybe<Boolean> initialize() {
        return available ? Maybe.just(true) : Maybe.error(AuthErrors.EXPECTED_ERROR);
    }

    /**
     * Sends a code to the phone; gives the verification id that it is checked under.
     */
    public Single<String> loadSession(String phone) {
        return Single.fromCallable(() -> {
            String verificationId = UUID.randomUUID().toString();
            String code = String.format("%06d", random.nextInt(1_000_000));
            phones.put(verificationId, phone);
            sent.put(phone, code);
            System.out.println("phone-auth stand-in: SMS to " + phone + ": " + code);
            return verificationId;
        });
    }

    public Single<String> signInWithCode(String verificationId, String code) {
        return Single.fromCallable(() -> {
            String phone = phones.get(verificationId);
            if (phone == null || !sent.get(phone).equals(code)) {
                throw new IllegalArgumentException("The code is not valid.");
            }
            return token(phone);
        });
    }

    public static String token(String phone) {
        return phone + "/" + sign(phone);
    }

    /**
     * The phone that this service gave the token for, else null.
     */
    public static String phoneOf(String token) {
        String phone = token == null ? "" : token.substring(0, Math.max(0, token.lastIndexOf('/')));
        return token != null && token.equals(phone + "/" + sign(phone)) ? phone : null;
    }

    private static String sign(String phone) {
        return Integer.toHexString(("phone-auth stand-in:" + phone).hashCode());
    }
}
