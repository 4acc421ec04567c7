/*
 * Asks a media view for a camera image: it casts the value, logs an "obtainImageData" action with
 * the CAMERA source through the owner, then requests the image.
 */
package app.ui.flow;

import app.function.ValueConsumer;
import app.media.view.MediaView;

public final class CameraImageConsumer implements ValueConsumer
{
	public final MediaPresenter owner;

	@Override public final void accept(Object value)
	{
		ImageSourceView view = (MediaView) value;
		Object[] args = new Object[1];
		args[0] = ImageSourceView.ImageSource.CAMERA;
		owner.logAction("obtainImageData", args);
		view.requestImage(ImageSourceView.ImageSource.CAMERA);
	}

	public CameraImageConsumer(MediaPresenter owner)
	{
		this.owner = owner;
	}
}
