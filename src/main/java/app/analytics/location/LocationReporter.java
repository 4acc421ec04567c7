/*
 * Builds the "location" entry of an analytics event from a stack of screen names and adds a "scan
 * used" entry. It is a Callback that gets the event builder as a plain Object. The class holds the
 * screen list and flag it was built with.
 */
package app.analytics.location;

import app.core.common.function.Callback;
import app.core.common.tracking.event.AnalyticsEvent;
import app.shared.util.Helpers;

import java.util.List;
import java.util.ListIterator;

public final class LocationReporter implements Callback {

  public final List screens;
  public final boolean scanUsed;

  public LocationReporter(List screens, boolean scanUsed) {
    this.screens = screens;
    this.scanUsed = scanUsed;
  }

  @Override
  public final void accept(Object builderObject) {
    List screens = this.screens;
    Boolean scanUsed = this.scanUsed;

    AnalyticsEvent.Builder builder = (AnalyticsEvent.Builder) builderObject;
    // Stays null if the walk meets no known screen, and then null is what goes in under
    // "location".
    String location = null;
    // Walks the screen stack from the top; "Select payment" is prefixed and the walk goes on,
    // the first other known screen ends it, unknown screens are skipped.
    for (ListIterator iterator = screens.listIterator(screens.size());
      iterator.hasPrevious();) {
      String current = (String) iterator.previous();
      switch (current) {
        case "Launcher":
          // The current label is the first argument and the location built so far is the last. For
          // the stack [Launcher, Select payment], the "select payment" label is made first and is
          // then passed in behind "launcher".
          location = Helpers.join("launcher", " - ", location);
          break;
        case "Trip summary":
          location = Helpers.join("trip summary", " - ", location);
          break;
        case "Select payment":
          location = Helpers.join("select payment", " - ", location);
          // Goes straight to the next, lower screen and skips the break that follows the switch.
          continue;
        case "Pickup location":
          location = Helpers.join("pickup location", " - ", location);
          break;
        case "Payment methods":
          location = Helpers.join("wallet", " - ", location);
          break;
        case "Confirm booking":
          location = Helpers.join("confirm booking", " - ", location);
          break;
        default:
          continue;
      }
      // Only the known screens other than "Select payment" reach this point, so the first of them
      // ends the walk.
      break;
    }

    builder.put("location", location);
    if (scanUsed != null)
      builder.put("scan used", scanUsed.toString());
  }
}
