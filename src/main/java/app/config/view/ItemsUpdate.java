/*
 * Deferred action that passes a held item list to a view's setItems.
 */
package app.config.view;

import app.core.main.function.Action;

import java.util.List;

public final class ItemsUpdate implements Action<ConfigView> {
    public final List items;

    @Override
	public final void perform(ConfigView view) {
        view.setItems(items);
    }

    /**
     * The list is held as given, with no copy.
     */
    public ItemsUpdate(List items) {
        this.items = items;
    }
}
