package com.app.core.feature.phone;

public final class AuthErrors {
    /**
     * The phone-auth service can't be used here; the SMS password takes over.
     */
    public static final Throwable EXPECTED_ERROR = new IllegalStateException("Phone auth is not available.");
}
