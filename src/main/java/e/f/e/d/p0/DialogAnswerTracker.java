/*
 * Sends an analytics event for each answer to a dialog, named by the dialog's tag and the label of
 * the answer's button.
 */
package e.f.e.d.p0;

import app.AppHandler;
import app.client.common.function.Mapper;
import app.core.common.model.analytics.AnalyticsTracker;
import app.core.common.model.event.AnalyticsContext;

import e.f.a.b.w.Dialogs;

/**
 * Tracks the driver's answer to each dialog, by the answer's label.
 */
public class DialogAnswerTracker {
    public final AnalyticsContext context = new AnalyticsContext();
    public final Mapper<Dialogs.Button, String> label;
    public final AppHandler handler;

    public DialogAnswerTracker(Mapper<Dialogs.Button, String> label, AppHandler handler) {
        this.label = label;
        this.handler = handler;
    }

    public void track(String dialog, Dialogs.Button answer) {
        // The event text is built at once, but the tracking call runs later, when the handler
        // takes the post; every event shares the one context made with this tracker.
        String event = dialog + ": " + label.map(answer);
        handler.post(() -> AnalyticsTracker.track(context, event));
    }
}
