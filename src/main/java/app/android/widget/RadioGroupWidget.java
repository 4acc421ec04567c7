/*
 * Builds radio buttons from the options and keeps a selected index that setOptions,
 * setSelectedIndex and user clicks all update. Writes made by this code raise the writing flag, so
 * onCheckedChanged ignores them. Only user choices reach the callback, as the child index of the
 * checked button.
 */
package app.android.widget;

import android.util.Pair;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import app.client.common.function.Callback;
import app.client.common.ui.widget.OptionGroupWidget;

/**
 * An option group as radio buttons. The selected index outlives a change of the options.
 */
public class RadioGroupWidget extends ViewWidget<RadioGroup> implements OptionGroupWidget, RadioGroup.OnCheckedChangeListener {
    public Callback<Integer> callback;
    /**
     * -1 means nothing is selected; setSelectedIndex maps a null index to it.
     */
    public int selected = -1;
    public boolean writing;

    public RadioGroupWidget(RadioGroup group) {
        super(group);
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void setOptions(List<Pair<String, Boolean>> options) {
        writing = true;
        target.removeAllViews();
        if (options != null) {
            for (Pair<String, Boolean> option : options) {
                final RadioButton button = new RadioButton(target.getContext());
                button.setText(option.first);
                // An option whose flag is null or false is shown disabled.
                button.setEnabled(Boolean.TRUE.equals(option.second));
                target.addView(button);
            }
        }
        writing = false;
        // Reapplies the kept index to the new buttons. With selected 2 and only two options, the
        // index is out of range, so the check is cleared while selected stays 2.
        setSelectedIndex(selected);
    }

    @Override
    public void setSelectedIndex(Integer index) {
        selected = index == null ? -1 : index;
        writing = true;
        if (selected >= 0 && selected < target.getChildCount()) {
            target.check(target.getChildAt(selected).getId());
        } else {
            target.clearCheck();
        }
        writing = false;
    }

    @Override
    public void setOnSelectionChanged(Callback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final Callback<Integer> callback = this.callback;
        if (writing || checkedId == -1) {
            return;
        }
        // The index is the button's place among the group's children, which follows the order of
        // the options list.
        selected = group.indexOfChild(group.findViewById(checkedId));
        if (callback != null) {
            callback.call(selected);
        }
    }
}
