package app.core.common.model.input;

import app.main.core.ui.widget.Widget;

/**
 * A form's input that can be shown, hidden, enabled and disabled.
 */
public interface InputField extends Widget {
}
