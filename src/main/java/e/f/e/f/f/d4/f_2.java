package e.f.e.f.f.d4;

import app.AppHandler;
import app.maps.overlay.IconOptions;
import app.maps.overlay.MarkerMapController;
import app.maps.overlay.MarkerOverlay;

import com.google.android.gms.maps.model.LatLng;

import driver.runorder.controller.w3;

import e.f.a.k.j.Place;
import e.f.a.k.j.MapPoint;
import e.f.e.d.r0.r.FollowMode;
import e.f.e.f.e.DriverOrder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The order on the attached client's map: a marker for each point from the next one on (all points
 * in MULTI mode) and one for the passenger's place. The map follows the order (k) unless the mode
 * (e_4) is DISABLED; G is told each change of mode. camera keeps the points that the map was asked
 * to show.
 */
public class f_2 {
    public final DriverOrder order;
    public final IconOptions point;
    public final IconOptions passenger;
    public final Float maxZoom;
    public final Runnable ready;
    public final List<MarkerOverlay> markers = new ArrayList<>();
    public Runnable G;
    public e.f.e.d.OrderWithStatus H;
    public boolean k = true;
    public FollowMode e_4;
    public Object place;
    public List<MapPoint> camera;
    public MarkerMapController map;

    public f_2(DriverOrder order, AppHandler handler, IconOptions point, IconOptions passenger, Float maxZoom, Runnable ready) {
        this.order = order;
        this.point = point;
        this.passenger = passenger;
        this.maxZoom = maxZoom;
        this.ready = ready;
        e_4 = F();
    }

    /**
     * The passenger's place, or null to show none.
     */
    public void H(Object place) {
        this.place = place;
        I();
    }

    public void v(w3 client) {
        k();
        if (client != null) {
            client.map().getMapAsync(googleMap -> {
                googleMap.setMaxZoomPreference(maxZoom);
                map = new MarkerMapController(googleMap);
                I();
                ready.run();
            });
        }
    }

    public void k() {
        clear();
        map = null;
    }

    private void clear() {
        for (MarkerOverlay marker : markers) {
            marker.removeNative(map);
        }
        markers.clear();
    }

    private void add(Place at, IconOptions icon) {
        MarkerOverlay marker = new MarkerOverlay(icon);
        marker.position = new LatLng(at.latitude, at.longitude);
        marker.attach(map);
        markers.add(marker);
    }

    public void I() {
        clear();
        if (map != null) {
            for (int i = e_4 == FollowMode.MULTI ? 0 : order.nextPoint; i < order.getPointCount(); i++) {
                add(order.point(i).place, point);
            }
            if (place != null) {
                add((Place) place, passenger);
            }
        }
    }

    public void x(FollowMode mode) {
        e_4 = mode;
        k = mode != FollowMode.DISABLED;
        if (G != null) {
            G.run();
        }
        I();
    }

    public FollowMode F() {
        return order.getPointCount() > 2 ? FollowMode.MULTI : FollowMode.SINGLE;
    }

    public void E(LinkedList<MapPoint> points) {
        for (int i = order.nextPoint; i < order.getPointCount(); i++) {
            Place at = order.point(i).place;
            points.add(new MapPoint(at.latitude, at.longitude));
        }
    }

    public void j(boolean animate, boolean withDriver, boolean withPadding, LinkedList<MapPoint> points) {
        camera = points;
    }

    public void s(boolean showMarkers, boolean moveCamera) {
        I();
    }
}
