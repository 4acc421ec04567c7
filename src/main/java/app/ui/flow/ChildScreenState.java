package app.ui.flow;

import app.core.main.ui.presenter.BasePresenter;
import app.ui.view.ProfileViewModel;

/**
 * A container's current child screen and the channel that it is attached to.
 */
public class ChildScreenState {
    public ProfileViewModel currentViewModel;
    public BasePresenter<ProfileViewModel, ?, ?, ?, ?> navigator;
}
