package app.ui.flow;

import io.reactivex.subjects.MaybeSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.common.log.LogLevel;
import app.core.common.logging.LoggerFactory;

/**
 * A page of a flow, the presenter of one screen, which finds it by its route id. A page opened for
 * a result gives it to its opener, or closes without one.
 */
public abstract class RouteContext {
    public static final List<RouteContext> routes = new ArrayList<>();
    public static final String EXTRA_ROUTE = "route";

    public final MaybeSubject<Object> result = MaybeSubject.create();
    public int id;
    public boolean closed;

    public static synchronized int open(RouteContext route) {
        route.id = routes.size();
        routes.add(route);
        return route.id;
    }

    /**
     * A user's action is logged at INFO, any other event at DEBUG.
     */
    public void logAction(boolean userAction, String name, Object... args) {
        LoggerFactory.getLogger(this).log(userAction ? LogLevel.INFO : LogLevel.DEBUG, null, name + " " + Arrays.toString(args));
    }

    public void logAction(String name, Object... args) {
        logAction(true, name, args);
    }

    /**
     * The page's converter; a page whose values need one gives its own, else a value is shown as it is.
     */
    public ValueConverter converter() {
        return value -> value;
    }

    public void close() {
        closed = true;
        result.onComplete();
    }
}
