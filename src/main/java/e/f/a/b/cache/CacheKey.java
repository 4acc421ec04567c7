/*
 * Key made of a name and a parameter map. Two keys are equal when Classes.equalText accepts the
 * names and Classes.equal accepts the maps. hashCode is the name's hash times 31 plus the map's
 * hash, with each null counting as 0.
 */
package e.f.a.b.cache;

import app.base.util.Classes;

import java.util.HashMap;

public class CacheKey {
    public final String name;
    public final HashMap<String, String> params;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof CacheKey))
            return false;

        if (this == obj)
            return true;

        final CacheKey other = (CacheKey) obj;

        return Classes.equalText(this.name, other.name) && Classes.equal(this.params, other.params);
    }

    public CacheKey(String name, HashMap<String, String> params) {
        this.name = name;
        // Kept as given, so changing the map later changes both equals and hashCode.
        this.params = params;
    }

    @Override
    public int hashCode() {
        int hash = (this.name != null ? this.name.hashCode() : 0) * 31;
        hash = hash + (this.params != null ? this.params.hashCode() : 0);
        return hash;
    }
}
