package com.app.core.data.auth;

/**
 * A code was asked for: the code's length, and when another may be asked for and this one expires.
 */
public class AuthResult {
    public final AuthStatus status;
    public int codeLength;
    public long retryAt;
    public long expiresAt;

    public AuthResult(AuthStatus status) {
        this.status = status;
    }
}
