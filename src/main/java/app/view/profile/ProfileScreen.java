package app.view.profile;

import app.ui.flow.ImagePickerView;

/**
 * Screen type the profile bindings are built against. It adds nothing to ImagePickerView.
 */
public interface ProfileScreen extends ImagePickerView {

}
