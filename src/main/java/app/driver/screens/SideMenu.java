package app.driver.screens;

import app.ui.widget.ClickableValueElement;
import app.ui.widget.ValueElement;
import app.ui.widget.ViewElement;

/**
 * The side menu: the driver's profile, car and credit, and the blocks that lead to other screens.
 */
public interface SideMenu {
    String formatPrice(String price, String currency, Double amount);

    void showMessage(String message);

    ValueElement companyName();

    ValueElement creditAmount();

    ValueElement creditNotification();

    ValueElement carColorAndModel();

    ValueElement numberPlate();

    ValueElement name();

    ValueElement phone();

    ViewElement orders();

    ViewElement channels();

    ViewElement getInTouch();

    ViewElement creditInfo();

    ViewElement subscriptionDetails();

    ViewElement newVersionAvailable();

    ClickableValueElement avatar();

    void openProfile();

    void openWallet();

    void openScheduledJobs();

    void openGetInTouch();

    /**
     * What the driver's clicks on the blocks ask for.
     */
    interface Listener {
        void creditClicked();

        void ordersClicked();

        void getInTouchClicked();
    }
}
