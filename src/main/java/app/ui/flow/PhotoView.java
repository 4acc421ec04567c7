package app.ui.flow;

/**
 * A screen that takes a photo from the camera or the gallery.
 */
public interface PhotoView {
    void onDialogAction(PhotoSourceDialog.Option option);

    void setProgressVisible(boolean visible);

    interface Callback {
        void onImagePicked(PickedImage image);
    }
}
