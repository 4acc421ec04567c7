package app.core.sdk.main.mvp;

import app.core.main.ui.view.BaseView;

/**
 * BaseView under the name of the sign-in screens' views; its Factory takes the view's events.
 */
public interface Presenter extends BaseView {
    interface Factory<V> extends BaseView.Factory<V> {
    }
}
