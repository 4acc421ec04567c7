package app.shared.util;

import app.cache.rx.TimeoutMapper;
import app.cache.rx.TimeoutWithFallbackMapper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final class Helpers {

    /**
     * The head, followed by the separator and the tail when there is a tail.
     */
    public static String join(String head, String separator, String tail) {
        return tail == null ? head : head + separator + tail;
    }

    /**
     * Subscribes to the source again after each error, the given delay later.
     */
    @SuppressWarnings("unchecked")
    public static Completable retryCompletableWithDelay(Completable source, long delay, TimeUnit unit,
            Scheduler scheduler) {
        return source.onErrorResumeNext(new TimeoutMapper(delay, unit, scheduler, source));
    }

    /**
     * Subscribes to the source again after each error, the given delay later.
     */
    @SuppressWarnings("unchecked")
    public static <T> Single<T> retrySingleWithDelay(Single<T> source, long delay, TimeUnit unit, Scheduler scheduler) {
        return source.onErrorResumeNext(new TimeoutWithFallbackMapper(delay, unit, scheduler, source, scheduler));
    }
}
