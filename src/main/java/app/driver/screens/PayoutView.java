package app.driver.screens;

/**
 * The payout screen: the amount field and the payout's info.
 */
public interface PayoutView {
    void showInfo(boolean shown);

    interface Listener {
    }
}
