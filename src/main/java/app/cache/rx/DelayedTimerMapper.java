package app.cache.rx;

import app.shared.util.Helpers;

import j.b.r;
import j.b.s;

import java.util.concurrent.TimeUnit;

public final class DelayedTimerMapper implements j.b.a0.g_2 {

    public final s source;
    public final long delay;
    public final TimeUnit unit;
    public final r scheduler;

    public DelayedTimerMapper(final s source, final long delay, final TimeUnit unit, final r scheduler) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final Object a(final Object o) {
        final s source = this.source;
        final long delay = this.delay;
        final TimeUnit unit = this.unit;
        final r scheduler = this.scheduler;

        // The Long is cast but unused; every value maps to the same delayed retry of source, using
        // the fields from construction.
        final Long time = (Long) o;
        return Helpers.retrySingleWithDelay(source, delay, unit, scheduler);
    }
}
