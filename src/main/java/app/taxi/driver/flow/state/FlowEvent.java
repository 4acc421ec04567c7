package app.taxi.driver.flow.state;

/**
 * What the driver does in the driver flow.
 */
public enum FlowEvent {
    DISMISSED
}
