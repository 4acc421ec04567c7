package app.driver.screens;

import android.content.Intent;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import app.ui.flow.RouteContext;
import app.ui.flow.Routes;

/**
 * The time select page: a row for each preset of minutes, and a last row for a time of the
 * driver's own. The picked time, in milliseconds, is the page's result.
 */
public class TimeSelectPresenter extends RouteContext implements TimeSelectView.Listener {
    public final int[] minuteOptions = {5, 10, 15, 20, 30};
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final TimeSelectView view;

    public TimeSelectPresenter(TimeSelectView view) {
        this.view = view;
    }

    /**
     * Opens the route's screen on its page; the page's result comes back.
     */
    public Maybe<Object> openForResult(Routes.Route<Intent, ? extends RouteContext> route) {
        RouteContext page = route.presenter.get();
        view.startActivity(route.view.get().putExtra(EXTRA_ROUTE, open(page)));
        return page.result;
    }

    public void selectTime(long time) {
        result.onSuccess(time);
    }

    @Override
    public void close() {
        super.close();
        disposables.dispose();
        view.finish();
    }
}
