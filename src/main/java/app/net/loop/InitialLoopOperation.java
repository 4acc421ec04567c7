package app.net.loop;

import io.reactivex.Completable;

/**
 * The step that runs beside the loop when it starts; the context needs nothing before the first
 * message, so it completes at once.
 */
public final class InitialLoopOperation implements LoopOperation {
    public static final InitialLoopOperation INSTANCE = new InitialLoopOperation();

    @Override
    public Completable apply(LoopContext context) {
        return Completable.complete();
    }
}
