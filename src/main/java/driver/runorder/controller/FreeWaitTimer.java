package driver.runorder.controller;

import app.AppHandler;

import e.f.a.b.e0.Elements;
import e.f.a.b.k0.Countdown;
import e.f.e.f.e.DriverOrder;
import e.f.e.f.e.OrderHost;
import e.f.e.i.OrderStatus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

/**
 * While the screen shows an order whose driver waits at the pickup, counts the free waiting time
 * (five minutes from the arrival) down in its label, and hides it at the end. running tells that it
 * runs; pending holds what clearing it stops.
 */
public class FreeWaitTimer {
    public final Elements.Element label;
    public final AppHandler handler;
    public final DriverOrder order;
    public final Countdown countdown;
    public final Runnable hide;
    public final CompositeDisposable pending = new CompositeDisposable();
    public boolean running;

    public FreeWaitTimer(Elements.Element element, OrderHost host, DriverRunOrderController controller, AppHandler handler, DriverOrder order) {
        label = element;
        this.handler = handler;
        this.order = order;
        hide = () -> label.setVisible(false);
        countdown = new Countdown(handler) {
            @Override
            public void showLeft(Long left) {
                label.value.set(controller.formats().timeLeft(left));
            }
        };
        countdown.clock = host.clock;
    }

    public void start() {
        running = true;
        boolean waiting = order.status == OrderStatus.ARRIVED;
        label.setVisible(waiting);
        if (waiting) {
            long end = order.getArrivedAt() + 300000L;
            countdown.start(end);
            handler.postDelayed(hide, end - countdown.clock.millis());
            pending.add(Disposables.fromAction(() -> handler.removeCallbacks(hide)));
        }
    }
}
