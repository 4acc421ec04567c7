package app.view.profile;

import app.presentation.payment.NavigationHost;
import core.func.Transform;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewBinder;
import app.client.common.ui.widget.ButtonWidget;

/**
 * Bindings for the profile screen. Each factory receives the screen and builds its widget.
 */
public class ProfileViewModel extends ValueBinding<ProfileScreen> {

    /**
     * Field initializers run after super() and before the constructor body assigns the other four
     * bindings.
     */
    public ViewBinder<ProfileScreen, ProfileScreen>.InputBinding nameEditBinding = inputBinding(NameEditFactory.INSTANCE);

    public ViewBinder<ProfileScreen, ProfileScreen>.InputBinding profileBinding = inputBinding(ProfileViewFactory.INSTANCE);

    public ViewBinder<ProfileScreen, ProfileScreen>.PopupBinding avatarBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ActionBinding headerBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ButtonBinding imageBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ButtonBinding photoBinding;

    public ProfileViewModel(BindingSource<ProfileScreen> profileScreenBindingSource) {
        super(profileScreenBindingSource);

        this.avatarBinding = new PopupBinding(AvatarFactory.INSTANCE);
        this.headerBinding = new ActionBinding(WorkProfileFactory.INSTANCE);
        this.imageBinding = new ButtonBinding(ProfileImageFactory.INSTANCE);
        // The button comes from NavigationHost::navigationButton. Its clicks become EXIT intents.
        this.photoBinding = new ButtonBinding((Transform<NavigationHost, ButtonWidget>) NavigationHost::navigationButton);
    }
}
