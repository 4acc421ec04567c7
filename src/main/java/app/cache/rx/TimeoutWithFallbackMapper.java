package app.cache.rx;

import j.b.b0.e.f.u;
import j.b.r;
import j.b.s;

import java.util.concurrent.TimeUnit;

public final class TimeoutWithFallbackMapper implements j.b.a0.g_2 {

    public final long delayTime;
    public final TimeUnit unit;
    public final r scheduler;
    public final s source;
    public final r fallbackScheduler;

    public TimeoutWithFallbackMapper(final long delayTime, final TimeUnit unit, final r scheduler, final s source, final r fallbackScheduler) {
        this.delayTime = delayTime;
        this.unit = unit;
        this.scheduler = scheduler;
        this.source = source;
        this.fallbackScheduler = fallbackScheduler;
    }

    @Override
    public final Object a(final Object o) {
        final long delayTime = this.delayTime;
        final TimeUnit unit = this.unit;
        final r scheduler = this.scheduler;
        final s source = this.source;
        final r fallbackScheduler = this.fallbackScheduler;

        // Every error maps the same way; the value is unused.
        final Throwable throwable = (Throwable) o;
        // Only unit and scheduler are checked here; source and fallbackScheduler are passed on
        // unchecked.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // scheduler drives the u step; fallbackScheduler goes to DelayedTimerMapper, which retries
        // source with the same delayTime and unit.
        return j.b.d0.a.k(new u(delayTime, unit, scheduler)).m(new DelayedTimerMapper(source, delayTime, unit, fallbackScheduler));
    }
}
