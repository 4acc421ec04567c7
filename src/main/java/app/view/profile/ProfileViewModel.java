/*
 * Holds the profile screen's bindings: two text inputs, a license error popup, an image action,
 * and save and back buttons. Each binding is built from a transform that turns the screen into its
 * widget. ProfilePresenter reads their value and click streams as intents and writes values back
 * into them on actions.
 */
package app.view.profile;

import app.presentation.payment.NavigationHost;
import core.func.Transform;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewBinder;
import app.client.common.ui.widget.ButtonWidget;

public class ProfileViewModel extends ValueBinding<ProfileScreen> {

    public ViewBinder<ProfileScreen, ProfileScreen>.InputBinding nameEditBinding = inputBinding(NameEditFactory.INSTANCE);

    public ViewBinder<ProfileScreen, ProfileScreen>.InputBinding licenseBinding = inputBinding(LicenseFieldFactory.INSTANCE);

    public ViewBinder<ProfileScreen, ProfileScreen>.PopupBinding licenseErrorBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ActionBinding imageButtonBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ButtonBinding saveButtonBinding;

    public ViewBinder<ProfileScreen, ProfileScreen>.ButtonBinding backButtonBinding;

    public ProfileViewModel(BindingSource<ProfileScreen> source) {
        super(source);

        // The input bindings are created in field initializers, which run after super(source) and
        // before these assignments.
        this.licenseErrorBinding = new PopupBinding(LicenseErrorFactory.INSTANCE);
        this.imageButtonBinding = new ActionBinding(ImageButtonFactory.INSTANCE);
        this.saveButtonBinding = new ButtonBinding(SaveButtonFactory.INSTANCE);
        this.backButtonBinding = new ButtonBinding((Transform<NavigationHost, ButtonWidget>) NavigationHost::navigationButton);
    }
}
