package e.f.a.b;

import app.core.location.LocationTracker;
import app.ui.PresenterContext;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

import io.reactivex.Scheduler;

/**
 * The arguments that a driver's controller is made with: its services.
 */
public class ControllerParams<A extends Actor, C extends ChildManager> extends ControllerServices<A, C> {
    public ControllerParams(PresenterContext<?, ?> environment, A actor, LocationTracker tracker, Scheduler main, Float maxZoom) {
        super(environment, actor, tracker, main, maxZoom);
    }
}
