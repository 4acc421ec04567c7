package app.ui.flow;

/**
 * A view that can be asked for an image from a source.
 */
public interface ImageSourceView {
    void requestImage(ImageSource source);

    enum ImageSource {
        CAMERA
    }
}
