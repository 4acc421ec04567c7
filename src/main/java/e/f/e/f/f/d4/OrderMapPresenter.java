/*
 * Keeps a list of marker overlays for one order and rebuilds it from scratch on each refresh. The
 * markers are removed and cleared, then, once a map exists, recreated for the route points and the
 * passenger's place. The map arrives asynchronously from the client, after which the presenter
 * refreshes and runs ready.
 */
package e.f.e.f.f.d4;

import app.AppHandler;
import app.maps.overlay.IconOptions;
import app.maps.overlay.MarkerMapController;
import app.maps.overlay.MarkerOverlay;

import com.google.android.gms.maps.model.LatLng;

import driver.runorder.controller.OnTheWayScreen;

import e.f.a.k.j.MapPoint;
import e.f.a.k.j.Place;
import e.f.e.d.OrderWithStatus;
import e.f.e.d.r0.r.FollowMode;
import e.f.e.f.e.DriverOrder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The order on the attached client's map: a marker for each point from the next one on (all points
 * in MULTI mode) and one for the passenger's place. The map follows the order (following) unless the
 * mode is DISABLED; onModeChange is told each change of mode. camera keeps the points that the map
 * was asked to show.
 */
public class OrderMapPresenter {
    public final DriverOrder order;
    public final IconOptions point;
    public final IconOptions passenger;
    public final Float maxZoom;
    public final Runnable ready;
    public final List<MarkerOverlay> markers = new ArrayList<>();
    public Runnable onModeChange;
    public OrderWithStatus shownOrder;
    public boolean following = true;
    public FollowMode mode;
    public Object place;
    public List<MapPoint> camera;
    public MarkerMapController map;

    public OrderMapPresenter(DriverOrder order, AppHandler handler, IconOptions point, IconOptions passenger, Float maxZoom, Runnable ready) {
        this.order = order;
        this.point = point;
        this.passenger = passenger;
        this.maxZoom = maxZoom;
        this.ready = ready;
        // The default mode reads the order, so it must be computed after the order is assigned.
        mode = defaultMode();
    }

    /**
     * The passenger's place, or null to show none.
     */
    public void showPassenger(Object place) {
        this.place = place;
        refresh();
    }

    public void setClient(OnTheWayScreen client) {
        // Markers of any previous map are removed first; with a null client the presenter stays
        // without a map.
        release();
        if (client != null) {
            client.map().getMapAsync(googleMap -> {
                googleMap.setMaxZoomPreference(maxZoom);
                map = new MarkerMapController(googleMap);
                refresh();
                ready.run();
            });
        }
    }

    public void release() {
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

    public void refresh() {
        clear();
        if (map != null) {
            // MULTI starts at the first point and other modes start at nextPoint. With 4 points
            // and nextPoint 2, SINGLE draws points 2 and 3, while MULTI draws all four.
            for (int i = mode == FollowMode.MULTI ? 0 : order.nextPoint; i < order.getPointCount(); i++) {
                add(order.point(i).place, point);
            }
            if (place != null) {
                // The stored place is cast here, so showPassenger must receive a Place or null, or
                // this throws ClassCastException.
                add((Place) place, passenger);
            }
        }
    }

    public void setMode(FollowMode mode) {
        this.mode = mode;
        following = mode != FollowMode.DISABLED;
        // The listener runs before refresh, so it sees the new mode and following flag while the
        // old markers are still shown.
        if (onModeChange != null) {
            onModeChange.run();
        }
        refresh();
    }

    public FollowMode defaultMode() {
        // More than two points selects MULTI: 3 points give MULTI and 2 give SINGLE.
        return order.getPointCount() > 2 ? FollowMode.MULTI : FollowMode.SINGLE;
    }

    public void addNextPoints(LinkedList<MapPoint> points) {
        // Appends from nextPoint whatever the mode, and keeps what the caller's list already
        // holds.
        for (int i = order.nextPoint; i < order.getPointCount(); i++) {
            Place at = order.point(i).place;
            points.add(new MapPoint(at.latitude, at.longitude));
        }
    }

    public void showPoints(boolean animate, boolean withDriver, boolean withPadding, LinkedList<MapPoint> points) {
        camera = points;
    }

    public void update(boolean showMarkers, boolean moveCamera) {
        refresh();
    }
}
