/*
 * A value widget that reports changes of its value to a callback.
 */
package app.client.common.ui.widget;

import app.client.common.function.Callback;

public interface ObservableValueWidget<T> extends HasValue<T> {
    void setOnValueChanged(Callback<T> callback);
}
