package driver.runorder.controller;

import app.taxi.platform.view.maps.fragment.MapFragment;

import e.f.a.b.w.Dialogs;
import e.f.a.k.j.Place;
import e.f.e.f.f.DriverController;
import e.f.e.h.b.dropoff.DropoffView;

/**
 * The on-the-way screen: its route list, its map and dialogs; call calls a phone.
 */
public interface OnTheWayScreen extends DropoffView, DriverController.Client {
    void call(String phone);

    MapFragment map();

    /**
     * What opens a navigation app: navigate to the place, in the provider's app.
     */
    interface Navigator extends Dialogs.AnswerData {
        void navigate(Place place, NavigationApp provider);

        /**
         * The navigation apps, each with the address of a route to a latitude and longitude.
         */
        enum NavigationApp {
            GOOGLE_MAPS("google.navigation:q=%s,%s"),
            APPLE_MAPS("https://maps.apple.com/?daddr=%s,%s"),
            WAZE("waze://?ll=%s,%s&navigate=yes"),
            YANDEX_NAVIGATOR("yandexnavi://build_route_on_map?lat_to=%s&lon_to=%s");

            public final String uri;

            NavigationApp(String uri) {
                this.uri = uri;
            }
        }
    }
}
