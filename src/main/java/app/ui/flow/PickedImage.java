package app.ui.flow;

import android.net.Uri;

/**
 * A photo that the driver picked: where it came from, and its scaled JPEG bytes.
 */
public class PickedImage {
    public final Uri uri;
    public final byte[] data;

    public PickedImage(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }
}
