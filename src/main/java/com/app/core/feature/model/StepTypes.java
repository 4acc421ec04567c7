package com.app.core.feature.model;

public final class StepTypes {
    /**
     * The steps of the login flow: the phone sign-in, the provider's sign-in, the social links.
     */
    public enum Step {
        AUTH, OAUTH, SOCIAL
    }
}
