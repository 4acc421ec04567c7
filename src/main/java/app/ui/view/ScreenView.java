package app.ui.view;

import app.core.main.ui.view.BaseView;
import app.ui.event.Command;
import app.ui.event.EventChannel;
import app.ui.event.ViewEvent;

public interface ScreenView {
    /**
     * The presenter of a screen: it makes the screen's channel and takes its events.
     */
    interface Controller<V> extends BaseView.Factory<V> {
        EventChannel<ScreenView, ? extends Command, ? extends ViewEvent> createPresenter();

        void onDestroy();

        NavigationDirection getNavigationDirection();
    }

    enum NavigationDirection {
        DEFAULT_SYSTEM, RIGHT_TO_LEFT, LEFT_TO_RIGHT
    }
}
