/*
 * The logger type that LoggerFactory returns; it adds nothing to Log.
 */
package app.core.common.logging;

public interface Logger extends Log {
}
