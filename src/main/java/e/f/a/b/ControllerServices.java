package e.f.a.b;

import app.AppHandler;
import app.core.location.LocationTracker;
import app.ui.PresenterContext;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

import io.reactivex.Scheduler;

/**
 * What a driver's controller works with, besides the process-wide parts: its actor, the main thread's
 * handler and scheduler, the location tracker and the map's largest zoom.
 */
public class ControllerServices<A extends Actor, C extends ChildManager> extends PresenterContext<A, C> {
    public final A actor;
    public final AppHandler handler;
    public final Float maxZoom;
    public final LocationTracker tracker;
    public final Scheduler mainScheduler;

    public ControllerServices(PresenterContext<?, ?> environment, A actor, LocationTracker tracker, Scheduler main, Float maxZoom) {
        super(environment.scheduler, environment.preferences, environment.account, environment.client, environment.strings);
        this.actor = actor;
        this.handler = environment.scheduler;
        this.maxZoom = maxZoom;
        this.tracker = tracker;
        this.mainScheduler = main;
    }
}
