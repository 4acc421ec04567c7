package app.net.loop;

/**
 * A step that turns a LoopContext into the work to run for it.
 */
public interface LoopOperation extends j.b.a0.g_2<LoopContext, j.b.a> {
}
