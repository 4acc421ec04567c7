/*
 * An empty type for item data, generic over its item type.
 */
package app.main.core.items;

public interface ItemData<TItemType> {
}
