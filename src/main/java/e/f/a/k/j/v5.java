package e.f.a.k.j;

/**
 * A reference to an order or an account, by its id; d is no reference.
 */
public class v5 {
    public static final v5 d = new v5(0);
    public final long a;

    public v5(long id) {
        this.a = id;
    }

    @Override
    public String toString() {
        return "#" + a;
    }

    public static boolean m(v5 one, v5 other) {
        return one == null ? other == null : other != null && one.a == other.a;
    }
}
