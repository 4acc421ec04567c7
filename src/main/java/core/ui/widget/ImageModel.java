package core.ui.widget;

import app.client.common.ui.widget.DestinationWidget;

/**
 * An image that a view presenter binds.
 */
public interface ImageModel extends DestinationWidget {
}
