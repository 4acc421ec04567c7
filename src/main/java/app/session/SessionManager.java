package app.session;

import android.util.Pair;

import app.core.protocol.model.EntityId;
import app.core.protocol.model.RoutePoint;
import app.proto.Message;

import e.f.e.f.e.DriverOrder;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app's session manager: a card's new point goes out on pendingUpdates, and each version of the
 * driver's order that the server sends on orders.
 */
public class SessionManager extends AbstractSessionManager<LocalizationManager> {
    public final BehaviorSubject<DriverOrder> orders = BehaviorSubject.create();

    public SessionManager(Scheduler scheduler, LocalizationManager localizationManager) {
        super(scheduler, localizationManager);
    }

    @Override
    public void onCardUpdate(EntityId cardId, RoutePoint point) {
        pendingUpdates.onNext(new Pair<>(cardId, point));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message instanceof DriverOrder) {
            orders.onNext((DriverOrder) message);
            return true;
        }
        return super.handleMessage(message);
    }
}
