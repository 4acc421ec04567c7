package ui.binding.bridge;

import app.client.common.function.KeyValueStore;
import app.client.common.function.Mapper;
import app.client.common.ui.widget.SelectionWidget;

import java.util.ArrayList;
import java.util.List;

/** Converts each value to its text and writes the texts to the widget; a null list is written as an empty one. */
public final class ListSetter<TWidget extends SelectionWidget, TValue> implements KeyValueStore<TWidget, List<TValue>> {
    public final Mapper<TValue, String> valueToMapped;

    @Override
    public final void put(TWidget target, List<TValue> values) {
        Mapper<TValue, String> valueToMapped = this.valueToMapped;
        // A null values list is written as an empty list, not as null.
        ArrayList<String> mappedValues = new ArrayList<>();
        if (values != null) {
            // The list is presized to the input, and each value maps to one text in order, so
            // widget item i matches values.get(i).
            mappedValues = new ArrayList<>(values.size());
            for (TValue value : values) {
                mappedValues.add(valueToMapped.map(value));
            }
        }
        target.setItems(mappedValues);
    }

    public ListSetter(Mapper<TValue, String> valueToMapped) {
        this.valueToMapped = valueToMapped;
    }
}
