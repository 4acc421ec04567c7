package e.f.e.d;

import e.f.a.k.j.EntityRef;

/**
 * The passenger of an order: the account (EntityRef.NONE for a passenger without one), the photo, the
 * contact phone and the place (a PassengerPlace).
 */
public class Passenger {
    public EntityRef account = EntityRef.NONE;
    public String photo;
    public String phone;
    public Object place;

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }
}
