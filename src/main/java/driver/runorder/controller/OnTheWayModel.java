/*
 * Holds an element for each view of the on-the-way screen, each made by element with this model as
 * host and the view's id. The controller sets values and visibility on these elements. The fields
 * are built in declaration order while the object is constructed, before the constructor body
 * runs. scheduler returns Observable.never(), which emits nothing and never completes.
 */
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
public class OnTheWayModel extends BindingHost<View> {
    public final Elements.Element order = element(R.id.on_the_way_order);
    public final Elements.Element route = element(R.id.on_the_way_route);
    public final Elements.Element progress = element(R.id.on_the_way_progress);
    public final Elements.Element close = element(R.id.on_the_way_close);
    public final Elements.Element expand = element(R.id.on_the_way_expand);
    public final Elements.Element timer = element(R.id.on_the_way_timer);
    public final Elements.Element cancel = element(R.id.on_the_way_cancel);
    public final Elements.Element notice = element(R.id.on_the_way_notice);
    public final Elements.Element callPanel = element(R.id.on_the_way_call_panel);
    public final Elements.Element passengerPhoto = element(R.id.on_the_way_passenger_photo);
    public final Elements.Element passengerPhone = element(R.id.on_the_way_passenger_phone);
    public final Elements.Element passenger = element(R.id.on_the_way_passenger);
    public final Elements.Element contactPhone = element(R.id.on_the_way_contact_phone);
    public final Elements.Element contactPhoto = element(R.id.on_the_way_contact_photo);
    public final Elements.Element passengerCall = element(R.id.on_the_way_passenger_call);
    public final Elements.Element contactCall = element(R.id.on_the_way_contact_call);
    public final Elements.Element phone = element(R.id.on_the_way_phone);
    public final Elements.Element contact = element(R.id.on_the_way_contact);
    public final Elements.Element navigate = element(R.id.on_the_way_navigate);
    public final Elements.Element follow = element(R.id.on_the_way_follow);
    public final Elements.Element confirm = element(R.id.on_the_way_confirm);
    public final Elements.Element stopMark = element(R.id.on_the_way_stop_mark);
    public final Elements.Element call = element(R.id.on_the_way_call);
    public final Elements.Element waitTime = element(R.id.on_the_way_wait);

    public OnTheWayModel(DriverRunOrderController controller) {
    }

    /**
     * Each call makes a new Element for this host and id, so two fields with the same id would be
     * two separate elements.
     */
    private Elements.Element element(int id) {
        return new Elements.Element(this, id);
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        // Never emits and never completes, so nothing is ever scheduled through it.
        return Observable.never();
    }
}
