package app.android.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.client.common.function.Callback;
import app.client.common.ui.widget.InputWidget;

/**
 * An input over an EditText. The user's edits are reported as values; text written by the binding
 * is not reported back.
 */
public abstract class InputView<T> extends ViewWidget<EditText> implements InputWidget<T>, TextWatcher {
    public Callback<T> callback;
    public boolean writing;

    public InputView(EditText editText) {
        super(editText);
        editText.addTextChangedListener(this);
    }

    /**
     * Null when the text holds no value.
     */
    public abstract T parse(String text);

    @Override
    public void setValue(T value) {
        setText(value == null ? null : String.valueOf(value));
    }

    /**
     * A null text leaves what the field holds.
     */
    @Override
    public void setText(String text) {
        if (text == null || text.equals(target.getText().toString())) {
            return;
        }
        writing = true;
        target.setText(text);
        writing = false;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        target.setFocusable(!readOnly);
        target.setFocusableInTouchMode(!readOnly);
    }

    @Override
    public void setHint(String hint) {
        target.setHint(hint);
    }

    @Override
    public void setOnValueChanged(Callback<T> callback) {
        this.callback = callback;
    }

    /**
     * Reports the value that the field holds now.
     */
    @Override
    public void commit() {
        report(target.getText().toString());
    }

    @Override
    public void focus() {
        target.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!writing) {
            report(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    private void report(String text) {
        final Callback<T> callback = this.callback;
        if (callback != null) {
            callback.call(parse(text));
        }
    }
}
