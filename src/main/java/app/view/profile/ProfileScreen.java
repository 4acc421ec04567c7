package app.view.profile;

import app.presentation.payment.NavigationHost;
import app.ui.flow.PhotoView;

/**
 * Screen type the profile bindings are built against. It joins PhotoView and NavigationHost.
 */
public interface ProfileScreen extends PhotoView, NavigationHost {

}
