package app.ui.flow;

import app.core.main.ui.presenter.BasePresenter;
import app.ui.view.ChildScreenView;

/**
 * A container's current child screen and the channel that it is attached to.
 */
public class ChildScreenState {
    public ChildScreenView currentViewModel;
    public BasePresenter<ChildScreenView, ?, ?, ?, ?> navigator;
}
