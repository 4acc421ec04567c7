package app.ui.flow.profile;

import app.ui.control.Control;
import app.ui.control.ProgressControl;

/**
 * The driver's profile screen: the way back, the buttons to the profile's screens and a progress.
 */
public interface UserProfileView {
    Control getBackControl();

    Control getInfoControl();

    Control getCarControl();

    Control getWorkProfileControl();

    Control getDocumentsControl();

    ProgressControl getProgressControl();

    void openInfo();

    void openCar();

    void openWorkProfile();

    void openDocuments();

    void close();
}
