/*
 * An editable field: value and text in, hint, read-only and focus control, and commit to report
 * the current value.
 */
package app.client.common.ui.widget;

import app.client.common.function.Callback;

public interface InputWidget<T> extends HasValue<T> {
    void setText(String text);

    void setReadOnly(boolean readOnly);

    void setHint(String hint);

    void setOnValueChanged(Callback<T> callback);

    void commit();

    void focus();
}
