package app.session;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeoutException;

/**
 * A location lookup that ran out of time gives no location; other errors stay errors.
 */
public final class TimeoutFallback implements Function<Throwable, MaybeSource> {
    public static final TimeoutFallback INSTANCE = new TimeoutFallback();

    @Override
    public MaybeSource apply(Throwable error) {
        return error instanceof TimeoutException ? Maybe.empty() : Maybe.error(error);
    }
}
