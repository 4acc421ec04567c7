/*
 * A visibility binder for an items widget whose entries are item holders. Its type parameters tie
 * the item data, the item view and the enum item type together, and it adds no behaviour of its
 * own.
 */
package app.main.core.ui.binding.bridge.items;

import app.client.common.function.Mapper;
import app.main.core.items.ItemData;
import app.main.core.items.ItemView;
import app.main.core.ui.widget.ItemsWidget;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;

public class ItemsBinding<TBaseView, TItemData extends ItemData<TItemType>, TItemView extends ItemView, TItemType extends Enum>
        extends VisibilityBinder<TBaseView, ItemsWidget<ItemHolder<TItemView, TItemType>>> {

    /**
     * The mapper finds the items widget from the base view, and both go to the parent unchanged.
     */
    public ItemsBinding(BindingHost<TBaseView> channel, Mapper<TBaseView, ItemsWidget<ItemHolder<TItemView, TItemType>>> items) {
        super(channel, items);
    }
}
