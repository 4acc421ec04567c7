/*
 * An input of Double over an EditText: text that Double.valueOf can't read, such as an empty field
 * or "1,5", reports null.
 */
package app.android.widget;

import android.widget.EditText;

import app.client.toolkit.ui.widget.DoubleWidget;

public class DoubleEditWidget extends InputView<Double> implements DoubleWidget {
    public DoubleEditWidget(EditText editText) {
        super(editText);
    }

    @Override
    public Double parse(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
