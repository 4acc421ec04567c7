/*
 * Reads the profile once, during construction, and fills the view with a labelled item for each
 * contact present and a social link for each listed address. Item values carry a tel: or mailto:
 * prefix, so a selection hands the view an address it can open.
 */
package app.ui.support.contact;

import app.auth.AuthenticationActor;
import app.data.DataSource;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.flow.BasePresenter;

/**
 * The get-in-touch screen's presenter: the company's phone, e-mail and social links, from the
 * driver's profile on the server.
 */
public class GetInTouchPresenter extends BasePresenter<AuthenticationActor, ChildManager, GetInTouchView>
        implements GetInTouchView.Callback {
    public final GetInTouchView view;

    public GetInTouchPresenter(PresenterContext<AuthenticationActor, ChildManager> environment, GetInTouchView view,
                               DataSource profile) {
        super(environment);
        this.view = view;
        // A null phone or e-mail is skipped; contactLinks is split on single spaces, and null
        // yields no links. A failed read is only logged, leaving the screen empty.
        disposables.add(profile.load().subscribe(company -> {
            if (company.contactPhone != null) {
                view.addItem(getStrings().callUs(), "tel:" + company.contactPhone);
            }
            if (company.contactEmail != null) {
                view.addItem(getStrings().sendUsAnEmail(), "mailto:" + company.contactEmail);
            }
            for (String link : company.contactLinks == null ? new String[0] : company.contactLinks.split(" ")) {
                view.addSocialLink(link);
            }
        }, error -> logger.warn("The contacts were not read: " + error)));
    }

    @Override
    public void onItemSelected(Object value) {
        logEvent(true, "itemSelected", value);
        // Values arrive as the addresses added in the constructor, hence the cast.
        view.open((String) value);
    }

    @Override
    public void onSocialClicked(Object value) {
        logEvent(true, "socialClicked", value);
        view.open((String) value);
    }

    @Override
    public void close() {
        logEvent(true, "close");
        view.close();
    }
}
