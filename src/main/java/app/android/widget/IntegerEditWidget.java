/*
 * An input of Integer over an EditText: text that Integer.valueOf can't read, such as an empty
 * field, a decimal or a number beyond int range, reports null.
 */
package app.android.widget;

import android.widget.EditText;

import app.client.common.ui.widget.IntegerWidget;

public class IntegerEditWidget extends InputView<Integer> implements IntegerWidget {
    public IntegerEditWidget(EditText editText) {
        super(editText);
    }

    @Override
    public Integer parse(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
