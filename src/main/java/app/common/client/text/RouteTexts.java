package app.common.client.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A route's places, by their labels, joined by arrows.
 */
public final class RouteTexts {
    public interface LabelFormatter {
        String format(Object place);
    }

    public static String formatStep(Object from, Object to, LabelFormatter formatter) {
        return formatSummary(Arrays.asList(from, to), true, formatter);
    }

    /**
     * All the places, or without the stops only the first and the last.
     */
    public static String formatSummary(List<?> places, boolean withStops, LabelFormatter formatter) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i) != null && (withStops || i == 0 || i == places.size() - 1)) {
                labels.add(formatter.format(places.get(i)));
            }
        }
        return labels.isEmpty() ? null : String.join(" \u2192 ", labels);
    }
}
