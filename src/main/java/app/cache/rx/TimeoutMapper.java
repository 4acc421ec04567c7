package app.cache.rx;

import app.shared.util.Helpers;

import j.b.b0.e.a.w;
import j.b.r;

import java.util.concurrent.TimeUnit;

public final class TimeoutMapper implements j.b.a0.g_2 {

    public final long delayTime;
    public final TimeUnit unit;
    public final r scheduler;
    public final j.b.a fallback;

    public TimeoutMapper(final long delayTime, final TimeUnit unit, final r scheduler, final j.b.a fallback) {
        this.delayTime = delayTime;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public final Object a(final Object o) {
        final long delayTime = this.delayTime;
        final TimeUnit unit = this.unit;
        final r scheduler = this.scheduler;
        final j.b.a fallback = this.fallback;

        // The error value is not inspected; any error maps to the same delayed retry.
        final Throwable throwable = (Throwable) o;
        // Checked on every call, so a null unit or scheduler throws when mapping, not at
        // construction.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // The same delayTime, unit and scheduler feed both the w step and the retry helper.
        return j.b.d0.a.g(new w(delayTime, unit, scheduler)).f(Helpers.retryCompletableWithDelay(fallback, delayTime, unit, scheduler));
    }
}
