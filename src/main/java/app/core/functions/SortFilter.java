package app.core.functions;

/**
 * Selects the items that a sorted view shows.
 */
public interface SortFilter {
}
