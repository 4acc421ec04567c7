package e.f.a.b;

import app.AppHandler;
import app.core.location.LocationTracker;
import app.ui.PresenterContext;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

import io.reactivex.Scheduler;

/**
 * What a driver's controller works with, besides the process-wide parts: its actor (e_4), the main
 * thread's handler (q) and scheduler (r), the location tracker (l) and the map's largest zoom (E).
 */
public class r<A extends Actor, C extends ChildManager> extends PresenterContext<A, C> {
    public final A e_4;
    public final AppHandler q;
    public final Float E;
    public final LocationTracker l;
    public final Scheduler r;

    public r(PresenterContext<?, ?> environment, A actor, LocationTracker tracker, Scheduler main, Float maxZoom) {
        super(environment.scheduler, environment.preferences, environment.account, environment.client, environment.strings);
        this.e_4 = actor;
        this.q = environment.scheduler;
        this.E = maxZoom;
        this.l = tracker;
        this.r = main;
    }
}
