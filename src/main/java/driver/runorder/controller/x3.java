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
 * (five minutes from the arrival) down in element B, and hides it at the end. m tells that it runs; b
 * holds what clearing it stops.
 */
public class x3 {
    public final Elements.Element B;
    public final AppHandler c;
    public final DriverOrder f;
    public final Countdown d;
    public final Runnable e_4;
    public final CompositeDisposable b = new CompositeDisposable();
    public boolean m;

    public x3(Elements.Element element, OrderHost host, DriverRunOrderController controller, AppHandler handler, DriverOrder order) {
        B = element;
        c = handler;
        f = order;
        e_4 = () -> B.setVisible(false);
        d = new Countdown(handler) {
            @Override
            public void showLeft(Long left) {
                B.value.set(controller.formats().timeLeft(left));
            }
        };
        d.clock = host.clock;
    }

    public void a() {
        m = true;
        boolean waiting = f.status == OrderStatus.ARRIVED;
        B.setVisible(waiting);
        if (waiting) {
            long end = f.getArrivedAt() + 300000L;
            d.start(end);
            c.postDelayed(e_4, end - d.clock.millis());
            b.add(Disposables.fromAction(() -> c.removeCallbacks(e_4)));
        }
    }
}
