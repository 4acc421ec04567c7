package app.driver.screens;

/**
 * The payout screen's presenter: the info item opens the info; editing the amount closes it.
 */
public class PayoutPresenter implements PayoutView.Listener {
    public final PayoutView view;

    public PayoutPresenter(PayoutView view) {
        this.view = view;
    }

    public void open() {
        view.showInfo(true);
    }

    public void edit() {
        view.showInfo(false);
    }
}
