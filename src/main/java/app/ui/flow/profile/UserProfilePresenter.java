package app.ui.flow.profile;

import app.actions.ProfileViewAction;
import app.auth.AuthenticationActor;
import app.data.DataSource;
import app.locale.pt.UiStrings;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.actor.ProfileActor;
import app.ui.event.UiEvent;
import app.ui.event.ViewEvent;
import app.ui.flow.BasePresenter;
import app.view.callback.ProfileViewBinder;

/**
 * The profile screen's presenter: labels the buttons and opens their screens, and shows the
 * driver's profile through the profile view's channel.
 */
public class UserProfilePresenter extends BasePresenter<AuthenticationActor, ChildManager, UserProfileView>
        implements ProfileActor.Callback {
    public final UserProfileView view;
    public final DataSource profile;
    public final ProfileViewBinder channel;

    public UserProfilePresenter(PresenterContext<AuthenticationActor, ChildManager> environment, UserProfileView view, DataSource profile) {
        super(environment);
        this.view = view;
        this.profile = profile;
        this.channel = new ProfileViewBinder(environment.client, this);
        UiStrings strings = getStrings();
        view.getInfoControl().setValue(strings.personalInformation());
        view.getCarControl().setValue(strings.vehicleDetails());
        view.getWorkProfileControl().setValue(strings.workProfile());
        view.getDocumentsControl().setValue(strings.additionalDocuments());
        view.getInfoControl().setClickAction(view::openInfo);
        view.getCarControl().setClickAction(view::openCar);
        view.getWorkProfileControl().setClickAction(view::openWorkProfile);
        view.getDocumentsControl().setClickAction(view::openDocuments);
        view.getBackControl().setClickAction(view::close);
    }

    /**
     * The profile shows, titled with the driver's name, once the server's profile is read; it is
     * cleared when it cannot be read.
     */
    @Override
    public void onStart() {
        view.getProgressControl().setVisible(true);
        disposables.add(profile.load().doFinally(() -> view.getProgressControl().setVisible(false)).subscribe(answer -> {
            show(ProfileViewAction.Type.TITLE, answer.name);
            show(ProfileViewAction.Type.VISIBLE, true);
            show(ProfileViewAction.Type.EDITABLE, true);
        }, error -> show(ProfileViewAction.Type.CLEAR, null)));
    }

    public void show(ProfileViewAction.Type type, Object payload) {
        channel.events.emit(new UiEvent(UiEvent.Type.CUSTOM, new ProfileViewAction(type, payload)));
    }

    /**
     * The profile view asks nothing of its presenter yet.
     */
    @Override
    public void onEvent(ViewEvent event) {
    }
}
