package app.core.common.model.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics events of one screen, in the order they were tracked.
 */
public class AnalyticsContext {
    public final List<String> events = new ArrayList<>();
}
