package com.app.core.feature.model;

public final class StepTypes {
    /**
     * The steps of the login flow.
     */
    public enum Step {
        AUTH
    }
}
