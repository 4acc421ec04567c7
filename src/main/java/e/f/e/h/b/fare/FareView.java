/*
 * Declares nine accessors that an implementation supplies: a label, a visibility element, four
 * text elements, an amount input, a navigation button and a dropdown label.
 */
package e.f.e.h.b.fare;

import app.client.common.ui.widget.NavigationWidget;
import app.taxi.core.ui.model.LabelElement;
import app.taxi.core.ui.model.TextElement;
import app.taxi.core.ui.model.VisibilityElement;
import app.taxi.platform.view.component.InputComponent;

/**
 * The fare form's elements, which FareForm binds.
 */
public interface FareView {
    LabelElement label();

    VisibilityElement visibility();

    TextElement primaryText();

    TextElement secondaryText();

    TextElement tertiaryText();

    TextElement quaternaryText();

    InputComponent amountInput();

    NavigationWidget button();

    LabelElement dropdown();
}
