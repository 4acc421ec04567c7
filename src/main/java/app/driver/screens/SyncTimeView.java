package app.driver.screens;

/**
 * The sync time screen: it asks the driver to set the phone's clock.
 */
public interface SyncTimeView {
    void finish();

    interface Listener {
    }
}
