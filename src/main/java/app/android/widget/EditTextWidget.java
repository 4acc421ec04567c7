package app.android.widget;

import android.widget.EditText;

import app.client.common.ui.widget.StringWidget;

public class EditTextWidget extends InputView<String> implements StringWidget {
    public EditTextWidget(EditText editText) {
        super(editText);
    }

    @Override
    public String parse(String text) {
        return text;
    }
}
