package driver.runorder.controller;

import app.taxi.platform.view.maps.fragment.MapFragment;

import e.f.a.b.w.Dialogs;
import e.f.a.k.j.Place;
import e.f.e.f.f.DriverController;
import e.f.e.h.b.dropoff.DropoffView;

/**
 * The on-the-way screen: its route list, its map and dialogs; U calls a phone.
 */
public interface w3 extends DropoffView, DriverController.Client {
    void U(String phone);

    MapFragment map();

    /**
     * What opens a navigation app: b to the place, in the provider's app.
     */
    interface a extends Dialogs.AnswerData {
        void b(Place place, a_2 provider);

        /**
         * The navigation apps, each with the address of a route to a latitude and longitude.
         */
        enum a_2 {
            GOOGLE_MAPS("google.navigation:q=%s,%s"),
            APPLE_MAPS("https://maps.apple.com/?daddr=%s,%s"),
            WAZE("waze://?ll=%s,%s&navigate=yes"),
            YANDEX_NAVIGATOR("yandexnavi://build_route_on_map?lat_to=%s&lon_to=%s");

            public final String uri;

            a_2(String uri) {
                this.uri = uri;
            }
        }
    }
}
