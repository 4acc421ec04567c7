/*
 * List content for an item view type and item type, adding nothing to ItemHolder.
 */
package app.common.framework.ui.binding.list.model;

import app.main.core.ui.binding.bridge.items.ItemHolder;

public class ListContent<TItemView, TItemType> extends ItemHolder<TItemView, TItemType> {
}
