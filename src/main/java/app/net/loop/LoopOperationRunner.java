/*
 * Owns one LoopContext built from the shared dependencies and runs every operation on it. defer
 * delays apply until subscription, so each subscription runs the operation again.
 */
package app.net.loop;

import app.func.Mapper;

import io.reactivex.Completable;

/**
 * Runs loop operations on the context of one connection.
 */
public class LoopOperationRunner implements Mapper<LoopOperation, Completable> {
    public final LoopContext context;

    public LoopOperationRunner(ConnectionDependencies dependencies) {
        this.context = new LoopContext(dependencies);
    }

    @Override
    public Completable map(LoopOperation operation) {
        return Completable.defer(() -> operation.apply(context));
    }
}
