package app.android.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

import app.client.common.function.Callback;
import app.client.common.ui.widget.SelectionWidget;

/**
 * A list to choose from as a spinner; its text is the spinner's prompt.
 */
public class SpinnerWidget extends ViewWidget<Spinner> implements SelectionWidget, AdapterView.OnItemSelectedListener {
    public Callback<Integer> callback;
    public int selected = -1;

    public SpinnerWidget(Spinner spinner) {
        super(spinner);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void setText(String text) {
        target.setPrompt(text);
    }

    @Override
    public void setItems(List<String> items) {
        target.setAdapter(new ArrayAdapter<>(target.getContext(), android.R.layout.simple_spinner_item, items));
    }

    @Override
    public void setSelectedIndex(Integer index) {
        if (index != null && index >= 0 && index < target.getCount()) {
            selected = index;
            target.setSelection(index);
        }
    }

    @Override
    public void setOnSelectionChanged(Callback<Integer> callback) {
        this.callback = callback;
    }

    /**
     * Only a position other than the one written last is reported, so a selection written by the
     * binding does not come back as the user's.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final Callback<Integer> callback = this.callback;
        if (position != selected) {
            selected = position;
            if (callback != null) {
                callback.call(position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
