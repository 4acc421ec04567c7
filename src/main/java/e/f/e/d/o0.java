package e.f.e.d;

import e.f.a.k.j.EntityRef;

/**
 * The passenger of an order: the account (b_3, v5.d for a passenger without one), the photo (C), the
 * contact phone (D) and the place (c, an aa).
 */
public class o0 {
    public EntityRef b_3 = EntityRef.NONE;
    public String photo;
    public String phone;
    public Object c;

    public String C() {
        return photo;
    }

    public String D() {
        return phone;
    }
}
