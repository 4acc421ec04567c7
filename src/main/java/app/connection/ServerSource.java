/*
 * Empty marker type for where server URLs come from.
 */
package app.connection;

public interface ServerSource {
}
