package app.ui.flow;

import app.client.common.ui.flow.Destination;

/**
 * A picture that an image view shows; equal images show the same picture.
 */
public interface Image extends Destination<Image> {
}
