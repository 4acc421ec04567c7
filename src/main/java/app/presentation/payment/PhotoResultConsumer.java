/*
 * Keeps the picked image until a presenter is at hand, then passes it to onImagePicked; the
 * presenter must be a PhotoView.Callback.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.PhotoView;
import app.ui.flow.PickedImage;

/**
 * Hands a picked photo to the screen's presenter.
 */
public final class PhotoResultConsumer implements Consumer<Object> {
    public final PickedImage image;

    public PhotoResultConsumer(PickedImage image) {
        this.image = image;
    }

    @Override
    public void accept(Object callback) {
        ((PhotoView.Callback) callback).onImagePicked(image);
    }
}
