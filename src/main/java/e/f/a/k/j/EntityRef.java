package e.f.a.k.j;

/**
 * A reference to an order or an account, by its id; NONE is no reference.
 */
public class EntityRef {
    public static final EntityRef NONE = new EntityRef(0);
    public final long id;

    public EntityRef(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "#" + id;
    }

    public static boolean same(EntityRef one, EntityRef other) {
        return one == null ? other == null : other != null && one.id == other.id;
    }
}
