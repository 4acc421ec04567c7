/*
 * Contracts for a stop list: a view that can be refreshed, a host that exposes the list adapter,
 * and a row view with a location label, two address lines and an item text for an adapter to fill.
 */
package e.f.e.h.b.dropoff;

import app.taxi.core.list.ItemAdapter;
import app.main.core.items.ItemView;
import app.taxi.core.ui.model.TextElement;
import app.taxi.platform.view.component.LabelComponent;

public interface DropoffContract {

    void refresh();

    public static interface PresenterHost {
        public ItemAdapter<DropoffItemView> adapter();
    }

    public static interface DropoffItemView
    extends ItemView {
        public LabelComponent locationLabel();

        public TextElement primaryAddress();

        public TextElement secondaryAddress();

        public TextElement itemText();
    }
}
