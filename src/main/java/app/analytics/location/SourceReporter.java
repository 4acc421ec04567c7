/*
 * A callback that gives an analytics event builder its "source": "slide" in slide mode, otherwise
 * "burger".
 */
package app.analytics.location;

import app.core.common.function.Callback;
import app.core.common.tracking.event.AnalyticsEvent;

public final class SourceReporter implements Callback {

  public final boolean slideMode;

  public SourceReporter(boolean slideMode) {
    this.slideMode = slideMode;
  }

  @Override
  public final void accept(Object builder) {
    ((AnalyticsEvent.Builder) builder).put("source", (this.slideMode ? "slide" : "burger"));
  }
}
