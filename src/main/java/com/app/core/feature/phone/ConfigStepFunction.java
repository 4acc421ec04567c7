package com.app.core.feature.phone;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Once the service is ready, a new sign-in drops the last verification id.
 */
public final class ConfigStepFunction implements Function<Object, Completable> {
    public final PhoneAuthConfig config;

    public ConfigStepFunction(PhoneAuthConfig config) {
        this.config = config;
    }

    @Override
    public Completable apply(Object ready) {
        config.verificationId = null;
        return Completable.complete();
    }
}
