/*
 * Extends the analytics event type with one int constant, set to zero.
 */
package app.analytics.location;

import app.core.common.tracking.event.AnalyticsEvent;

public class ReportConstants extends AnalyticsEvent {

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }
}
