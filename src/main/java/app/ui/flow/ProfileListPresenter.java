/*
 * Profiles are kept twice: in a HashMap by key for lookup, and in a separate key collection;
 * subclasses decide how removals, refreshes and received profiles update both.
 */
package app.ui.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.auth.AuthenticationActor;
import app.model.profile.ProfileItem;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;

/**
 * A list of the driver's profiles by their keys.
 */
public abstract class ProfileListPresenter<TView> extends BasePresenter<AuthenticationActor, ChildManager, TView> {
    public final Map<String, ProfileItem> profiles = new HashMap<>();
    /**
     * This is an ArrayList, so unlike the map it keeps an order and can hold a key twice.
     */
    public final Collection<String> profileKeys = new ArrayList<>();

    public ProfileListPresenter(PresenterContext<AuthenticationActor, ChildManager> environment) {
        super(environment);
    }

    public abstract void onProfileRemoved(String key);

    public abstract void refreshList();

    public abstract void onProfileReceived(ProfileItem profile);
}
