package com.app.core.feature.phone;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Keeps the verification id of the code sent. No code is read from the SMS here: the driver types it.
 */
public final class ConfigResultFunction implements Function<String, Maybe<String>> {
    public final PhoneAuthConfig config;

    public ConfigResultFunction(PhoneAuthConfig config) {
        this.config = config;
    }

    @Override
    public Maybe<String> apply(String verificationId) {
        config.verificationId = verificationId;
        return Maybe.empty();
    }
}
