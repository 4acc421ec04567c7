/*
 * Mapper that returns its argument unchanged; ValueBinding uses the shared INSTANCE so each view
 * maps to itself.
 */
package e.f.a.b.binding;

import app.client.common.function.Mapper;

public final class IdentityMapper implements Mapper {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object map(Object obj) {
        return obj;
    }
}
