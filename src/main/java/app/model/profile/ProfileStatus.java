package app.model.profile;

/**
 * The order is relied on: MIGRATED is ordinal 5.
 */
public enum ProfileStatus {
    UNKNOWN, NEW, ACTIVE, DEMO, BLOCKED, MIGRATED
}
