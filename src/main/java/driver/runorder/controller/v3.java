package driver.runorder.controller;

import android.view.View;

import app.cache.rx.SingletonHolder;

import e.f.a.b.binding.BindingHost;
import e.f.a.b.e0.Elements;

import et.com.lole.ethiopia.driver.R;

import io.reactivex.Observable;

/**
 * The on-the-way screen's model: an element for each view that the controller fills, bound to the
 * screen's views while it is attached.
 */
public class v3 extends BindingHost<View> {
    public final Elements.Element e = element(R.id.on_the_way_order);
    public final Elements.Element f = element(R.id.on_the_way_route);
    public final Elements.Element g = element(R.id.on_the_way_progress);
    public final Elements.Element h = element(R.id.on_the_way_close);
    public final Elements.Element i = element(R.id.on_the_way_expand);
    public final Elements.Element j = element(R.id.on_the_way_timer);
    public final Elements.Element k = element(R.id.on_the_way_cancel);
    public final Elements.Element l = element(R.id.on_the_way_notice);
    public final Elements.Element m = element(R.id.on_the_way_call_panel);
    public final Elements.Element n = element(R.id.on_the_way_passenger_photo);
    public final Elements.Element o = element(R.id.on_the_way_passenger_phone);
    public final Elements.Element p = element(R.id.on_the_way_passenger);
    public final Elements.Element q = element(R.id.on_the_way_contact_phone);
    public final Elements.Element r = element(R.id.on_the_way_contact_photo);
    public final Elements.Element s = element(R.id.on_the_way_passenger_call);
    public final Elements.Element t = element(R.id.on_the_way_contact_call);
    public final Elements.Element u = element(R.id.on_the_way_phone);
    public final Elements.Element v = element(R.id.on_the_way_contact);
    public final Elements.Element w = element(R.id.on_the_way_navigate);
    public final Elements.Element x = element(R.id.on_the_way_follow);
    public final Elements.Element y = element(R.id.on_the_way_confirm);
    public final Elements.Element z = element(R.id.on_the_way_stop_mark);
    public final Elements.Element A = element(R.id.on_the_way_call);
    public final Elements.Element B = element(R.id.on_the_way_wait);

    public v3(DriverRunOrderController controller) {
    }

    private Elements.Element element(int id) {
        return new Elements.Element(this, id);
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        return Observable.never();
    }
}
