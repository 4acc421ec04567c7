package app.model.profile;

/**
 * The result of a client's sign-in.
 */
public class AuthResult {
}
