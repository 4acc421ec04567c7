package app.data;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.AppHandler;
import app.actions.WorkProfileAction;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.android.UriImage;
import app.core.function.Consumer;
import app.intents.WorkProfileIntent;
import app.messages.ProfileRequest;
import app.messages.ProfileResponse;
import app.messages.WorkProfileRequest;
import app.proto.Message;
import app.session.AbstractSessionManager;
import app.ui.flow.PickedImage;
import app.ui.flow.UrlImage;

/**
 * The driver's work profile, as the server keeps it: read and saved over the card session. It
 * answers the editor's intents with the actions that the editor shows.
 */
public class DataSource {
    public final Log logger = LoggerFactory.getLogger(this);
    public final AbstractSessionManager<?> session;
    public final Scheduler main;
    public String name;
    public String licence;
    public PickedImage photo;
    public String licenceError;

    public DataSource(AbstractSessionManager<?> session, AppHandler handler) {
        this.session = session;
        this.main = Schedulers.from(handler::post);
    }

    /**
     * Why the server refused the licence at the last save, or null.
     */
    public String getLicenceError() {
        return licenceError;
    }

    public Single<ProfileResponse> load() {
        return send(new ProfileRequest());
    }

    /**
     * Shows the profile that the server keeps.
     */
    public void load(Consumer<WorkProfileAction> actions) {
        load().subscribe(profile -> {
            actions.accept(new WorkProfileAction(WorkProfileAction.Type.NAME, profile.name));
            actions.accept(new WorkProfileAction(WorkProfileAction.Type.LICENSE, profile.licence));
            actions.accept(new WorkProfileAction(WorkProfileAction.Type.IMAGE, new UrlImage(profile.photo)));
        }, error -> logger.warn("The profile was not read: " + error));
    }

    /**
     * A changed licence takes the licence error away; a save turns the fields off until the
     * server answers, and shows its licence error.
     */
    public void onIntent(WorkProfileIntent intent, Consumer<WorkProfileAction> actions) {
        switch (intent.type) {
            case NAME_CHANGED:
                name = (String) intent.payload;
                break;
            case LICENSE_CHANGED:
                licence = (String) intent.payload;
                if (licenceError != null) {
                    licenceError = null;
                    actions.accept(new WorkProfileAction(WorkProfileAction.Type.LICENSE_ERROR, false));
                }
                break;
            case SET_IMAGE:
                photo = (PickedImage) intent.payload;
                actions.accept(new WorkProfileAction(WorkProfileAction.Type.IMAGE, new UriImage(photo.uri)));
                break;
            case SAVE:
                actions.accept(new WorkProfileAction(WorkProfileAction.Type.ENABLED, false));
                send(new WorkProfileRequest(name, licence, photo == null ? null : photo.data))
                        .doFinally(() -> actions.accept(new WorkProfileAction(WorkProfileAction.Type.ENABLED, true)))
                        .subscribe(profile -> actions.accept(new WorkProfileAction(WorkProfileAction.Type.LICENSE_ERROR, licenceError != null)),
                                error -> logger.warn("The profile was not saved: " + error));
                break;
            default:
                break;
        }
    }

    private Single<ProfileResponse> send(Message request) {
        return session.<ProfileResponse>sendRequest(request).observeOn(main).doOnSuccess(profile -> {
            licenceError = profile.licenceError;
            // A refused save keeps the driver's edits for the next one.
            if (licenceError != null) {
                return;
            }
            name = profile.name;
            licence = profile.licence;
        });
    }
}
