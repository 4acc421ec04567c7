/*
 * An empty type that the items binding requires of item views.
 */
package app.main.core.items;

public interface ItemView {
}
