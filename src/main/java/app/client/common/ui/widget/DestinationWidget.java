/*
 * A widget whose value is a Destination of any type.
 */
package app.client.common.ui.widget;

import app.client.common.ui.flow.Destination;

public interface DestinationWidget extends HasValue<Destination<?>> {
}
