/*
 * A string input over an EditText: parse passes the field's text through unchanged, so an empty
 * field reports an empty string.
 */
package app.android.widget;

import android.widget.EditText;

import app.taxi.platform.view.component.InputComponent;

public class EditTextWidget extends InputView<String> implements InputComponent {
    public EditTextWidget(EditText editText) {
        super(editText);
    }

    @Override
    public String parse(String text) {
        return text;
    }
}
