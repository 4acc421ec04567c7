package app.core.common.model.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.common.function.Callback;
import app.core.common.tracking.event.AnalyticsEvent;

/**
 * The analytics events of one screen, in the order they were tracked, and the reporters that add
 * the screen's properties to each.
 */
public class AnalyticsContext {
    /**
     * The analytics names of the screens open, the last on top.
     */
    public static final List<String> SCREENS = new CopyOnWriteArrayList<>();

    public final List<AnalyticsEvent> events = new ArrayList<>();
    public final List<Callback> reporters;

    public AnalyticsContext(Callback... reporters) {
        this.reporters = Arrays.asList(reporters);
    }
}
