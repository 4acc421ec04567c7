/*
 * Error handler for a Single. On any error it waits delayTime on one scheduler, then switches to
 * the source, retried through DelayedTimerMapper on a separate fallback scheduler.
 */
package app.cache.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class TimeoutWithFallbackMapper implements Function {

    public final long delayTime;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Single source;
    public final Scheduler fallbackScheduler;

    public TimeoutWithFallbackMapper(final long delayTime, final TimeUnit unit, final Scheduler scheduler, final Single source, final Scheduler fallbackScheduler) {
        this.delayTime = delayTime;
        this.unit = unit;
        this.scheduler = scheduler;
        this.source = source;
        this.fallbackScheduler = fallbackScheduler;
    }

    @Override
    public final Object apply(final Object error) {
        // The throwable is cast but not looked at, so every kind of error takes the same path.
        final Throwable throwable = (Throwable) error;
        // Only unit and scheduler are checked here. For example, with delayTime 500 and
        // MILLISECONDS, the timer emits 0L after half a second, and DelayedTimerMapper ignores
        // that value and returns the retried source.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // scheduler drives the timer; fallbackScheduler goes to DelayedTimerMapper, which retries
        // source with the same delayTime and unit.
        return Single.timer(delayTime, unit, scheduler).flatMap(new DelayedTimerMapper(source, delayTime, unit, fallbackScheduler));
    }
}
