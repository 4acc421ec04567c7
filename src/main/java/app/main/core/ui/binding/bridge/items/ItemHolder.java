/*
 * An empty generic holder that pairs an item view type with an item type.
 */
package app.main.core.ui.binding.bridge.items;

public class ItemHolder<TItemView, TItemType> {
}
