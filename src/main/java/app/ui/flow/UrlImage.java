/*
 * Two UrlImages are equal exactly when their url strings are equal, both null included, and
 * hashCode uses the same field, so they work as map keys.
 */
package app.ui.flow;

import java.util.Objects;

/**
 * A picture at a web address.
 */
public class UrlImage implements Image {
    public final String url;

    public UrlImage(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlImage && Objects.equals(url, ((UrlImage) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
