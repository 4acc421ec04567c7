package driver.runorder.controller;

import android.view.View;

import app.cache.rx.SingletonHolder;

import e.f.a.b.binding.BindingHost;
import e.f.a.b.e0.k_2;

import et.com.lole.ethiopia.driver.R;

import io.reactivex.Observable;

/**
 * The on-the-way screen's model: an element for each view that the controller fills, bound to the
 * screen's views while it is attached.
 */
public class v3 extends BindingHost<View> {
    public final k_2.a e = element(R.id.on_the_way_order);
    public final k_2.a f = element(R.id.on_the_way_route);
    public final k_2.a g = element(R.id.on_the_way_progress);
    public final k_2.a h = element(R.id.on_the_way_close);
    public final k_2.a i = element(R.id.on_the_way_expand);
    public final k_2.a j = element(R.id.on_the_way_timer);
    public final k_2.a k = element(R.id.on_the_way_cancel);
    public final k_2.a l = element(R.id.on_the_way_notice);
    public final k_2.a m = element(R.id.on_the_way_call_panel);
    public final k_2.a n = element(R.id.on_the_way_passenger_photo);
    public final k_2.a o = element(R.id.on_the_way_passenger_phone);
    public final k_2.a p = element(R.id.on_the_way_passenger);
    public final k_2.a q = element(R.id.on_the_way_contact_phone);
    public final k_2.a r = element(R.id.on_the_way_contact_photo);
    public final k_2.a s = element(R.id.on_the_way_passenger_call);
    public final k_2.a t = element(R.id.on_the_way_contact_call);
    public final k_2.a u = element(R.id.on_the_way_phone);
    public final k_2.a v = element(R.id.on_the_way_contact);
    public final k_2.a w = element(R.id.on_the_way_navigate);
    public final k_2.a x = element(R.id.on_the_way_follow);
    public final k_2.a y = element(R.id.on_the_way_confirm);
    public final k_2.a z = element(R.id.on_the_way_stop_mark);
    public final k_2.a A = element(R.id.on_the_way_call);
    public final k_2.a B = element(R.id.on_the_way_wait);

    public v3(DriverRunOrderController controller) {
    }

    private k_2.a element(int id) {
        return new k_2.a(this, id);
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        return Observable.never();
    }
}
