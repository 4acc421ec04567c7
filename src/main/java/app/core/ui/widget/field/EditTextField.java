/*
 * A BaseField under its own name, with no behaviour of its own.
 */
package app.core.ui.widget.field;

import android.widget.EditText;

public class EditTextField extends BaseField {
    public EditTextField(EditText editText) {
        super(editText);
    }
}
