package app.client.common.ui.widget;

import android.util.Pair;

import java.util.List;

import app.client.common.function.Callback;
import app.main.core.ui.widget.Widget;

/**
 * A group of options, each a text and whether it can be chosen.
 */
public interface OptionGroupWidget extends Widget {
    void setSelectedIndex(Integer index);

    void setOptions(List<Pair<String, Boolean>> options);

    void setOnSelectionChanged(Callback<Integer> callback);
}
