package app.android;

import android.net.Uri;

import java.util.Objects;

import app.ui.flow.Image;

/**
 * A picture on the device, such as a photo just taken.
 */
public class UriImage implements Image {
    public final Uri uri;

    public UriImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriImage && Objects.equals(uri, ((UriImage) other).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }
}
