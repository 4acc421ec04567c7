package app.net.loop;

/**
 * Something that happened on a connection loop.
 */
public interface LoopEvent {
}
