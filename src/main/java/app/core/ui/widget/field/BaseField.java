package app.core.ui.widget.field;

import android.view.View;
import android.widget.EditText;

import app.android.widget.EditTextWidget;
import app.core.common.model.input.InputField;
import app.core.function.Consumer;

/**
 * A form field over an EditText: each edit of the user goes to valueListener as its text;
 * setValue writes a text without reporting it back.
 */
public class BaseField extends EditTextWidget implements InputField {
    public final View view;
    public Consumer valueListener;

    @SuppressWarnings("unchecked")
    public BaseField(EditText editText) {
        super(editText);
        view = editText;
        setOnValueChanged(value -> {
            final Consumer listener = valueListener;
            if (listener != null) {
                listener.accept(value);
            }
        });
    }

    public void focus() {
        view.requestFocus();
    }
}
