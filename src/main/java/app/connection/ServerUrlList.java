/*
 * Holds the server URLs the manager dials, kept as given.
 */
package app.connection;

public final class ServerUrlList implements ServerSource {

    public final String[] urls;

    public ServerUrlList(String[] urls) {
        this.urls = urls;
    }
}
