package e.f.e.d.p0;

import app.AppHandler;
import app.client.common.function.Mapper;
import app.core.common.model.analytics.AnalyticsTracker;
import app.core.common.model.event.AnalyticsContext;

import e.f.a.b.w.o_2;

/**
 * Tracks the driver's answer to each dialog, by the answer's label.
 */
public class DialogAnswerTracker {
    public final AnalyticsContext context = new AnalyticsContext();
    public final Mapper<o_2.b, String> label;
    public final AppHandler handler;

    public DialogAnswerTracker(Mapper<o_2.b, String> label, AppHandler handler) {
        this.label = label;
        this.handler = handler;
    }

    public void track(String dialog, o_2.b answer) {
        String event = dialog + ": " + label.map(answer);
        handler.post(() -> AnalyticsTracker.track(context, event));
    }
}
