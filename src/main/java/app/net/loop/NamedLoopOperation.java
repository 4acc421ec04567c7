package app.net.loop;

/**
 * An operation of the connection loop's own stream. A critical one that fails ends the loop.
 */
public interface NamedLoopOperation extends LoopOperation {
    String getName();

    boolean isCritical();
}
