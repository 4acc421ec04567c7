/*
 * A list of strings to choose one from: callers set the text, items and selected index, and get
 * each newly chosen index by callback.
 */
package app.client.common.ui.widget;

import java.util.List;

import app.client.common.function.Callback;
import app.main.core.ui.widget.Widget;

public interface SelectionWidget extends Widget {
    void setText(String text);

    void setItems(List<String> items);

    void setSelectedIndex(Integer index);

    void setOnSelectionChanged(Callback<Integer> callback);
}
