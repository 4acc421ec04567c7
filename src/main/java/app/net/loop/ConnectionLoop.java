package app.net.loop;

import app.core.common.log.LogLevel;
import app.core.common.logging.Logger;
import app.func.Mapper;
import app.function.ValueProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.UnicastSubject;

/**
 * Runs a connection's operations one at a time: first its own operation stream, merged with what
 * execute adds. completion ends when close has been called and all has run.
 */
public class ConnectionLoop {
    public final Mapper<LoopOperation, Completable> runner;
    public final Logger logger;
    public final Subject<Completable> queue = UnicastSubject.<Completable>create().toSerialized();
    public final Completable completion;

    public ConnectionLoop(Observable<NamedLoopOperation> operations, Mapper<LoopOperation, Completable> runner,
            Logger logger) {
        this.runner = runner;
        this.logger = logger;
        this.completion = Observable.merge(operations.map(this::step), queue)
                .concatMapCompletable(step -> step)
                .cache();
    }

    public Completable step(NamedLoopOperation operation) {
        Completable work = runner.map(operation);
        return operation.isCritical() ? work : work.doOnError(
                e -> logger.log(LogLevel.ERROR, e, "Loop operation " + operation.getName() + " failed.")).onErrorComplete();
    }

    /**
     * Queues an operation on the loop's context; its failure is logged under the description.
     */
    public void execute(Mapper operation, ValueProvider description) {
        queue.onNext(runner.map(context -> (Completable) operation.map(context))
                .doOnError(e -> logger.log(LogLevel.ERROR, e, "Exception in " + description.get()))
                .onErrorComplete());
    }

    public void close() {
        queue.onComplete();
    }
}
