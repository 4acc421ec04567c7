/*
 * Adds no members of its own to SortFilter; callers use the shared INSTANCE.
 */
package app.session;

import app.core.functions.SortFilter;

public final class NoOpFilter implements SortFilter {
    public static final NoOpFilter INSTANCE = new NoOpFilter();
}
