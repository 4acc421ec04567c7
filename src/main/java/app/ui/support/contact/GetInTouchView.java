package app.ui.support.contact;

/**
 * The get-in-touch screen: the ways to reach the driver's company and its social links, each
 * opened by its address (the dialler, the mail, the page).
 */
public interface GetInTouchView {
    void addItem(String label, String value);

    void addSocialLink(String link);

    void open(String address);

    void close();

    interface Callback {
        void onItemSelected(Object value);

        void onSocialClicked(Object value);

        void close();
    }
}
