package e.f.e.d.t0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Puts the subscription of a handler into the subscriptions, so that they end with them.
 */
public class SubscriptionCollector implements Consumer<Disposable> {
    public final Subscriptions subscriptions;

    public SubscriptionCollector(Subscriptions subscriptions, Object handler) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void accept(Disposable subscription) {
        subscriptions.subscriptions.add(subscription);
    }
}
