/*
 * Used in flatMap after a timer. It ignores the tick and returns the source Single, retried
 * through the helper with the stored delay, unit and scheduler.
 */
package app.cache.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import app.shared.util.Helpers;

import java.util.concurrent.TimeUnit;

public final class DelayedTimerMapper implements Function {

    public final Single source;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DelayedTimerMapper(final Single source, final long delay, final TimeUnit unit, final Scheduler scheduler) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final Object apply(final Object tick) {
        final Long time = (Long) tick;
        // Each call builds a new retried Single. TimeoutWithFallbackMapper passes its fallback
        // scheduler in as the scheduler here.
        return Helpers.retrySingleWithDelay(source, delay, unit, scheduler);
    }
}
