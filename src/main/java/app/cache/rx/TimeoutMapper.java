/*
 * Error handler for a Completable. Whatever the error, it waits delayTime on the scheduler and
 * then moves on to the fallback, wrapped by the retry helper with the same settings.
 */
package app.cache.rx;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import app.shared.util.Helpers;

import java.util.concurrent.TimeUnit;

public final class TimeoutMapper implements Function {

    public final long delayTime;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Completable fallback;

    public TimeoutMapper(final long delayTime, final TimeUnit unit, final Scheduler scheduler, final Completable fallback) {
        this.delayTime = delayTime;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public final Object apply(final Object error) {
        // The cast only checks the type; the throwable has no effect on the result.
        final Throwable throwable = (Throwable) error;
        // Both checks run each time apply is called, before anything is built, so a missing unit
        // or scheduler fails the handler with a named NullPointerException. For example, with
        // delayTime 2 and SECONDS, it waits two seconds and then runs the fallback retried at a
        // two-second delay.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // The same delayTime, unit and scheduler feed both the timer and the retry helper.
        return Completable.timer(delayTime, unit, scheduler).andThen(Helpers.retryCompletableWithDelay(fallback, delayTime, unit, scheduler));
    }
}
