/*
 * Null-tolerant helpers: two nulls count as equal, and getType gives the runtime class name, or
 * "null" for a null object.
 */
package app.base.util;

public final class Classes {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalText(String a, String b) {
        return equal(a, b);
    }

    public static String getType(Object obj) {
        return obj == null ? "null" : obj.getClass().getName();
    }
}
