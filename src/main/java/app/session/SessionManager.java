package app.session;

import android.util.Pair;

import app.core.protocol.model.EntityId;
import app.core.protocol.model.RoutePoint;

import io.reactivex.Scheduler;

/**
 * The app's session manager: a card's new point goes out on pendingUpdates.
 */
public class SessionManager extends AbstractSessionManager<LocalizationManager> {

    public SessionManager(Scheduler scheduler, LocalizationManager localizationManager) {
        super(scheduler, localizationManager);
    }

    @Override
    public void onCardUpdate(EntityId cardId, RoutePoint point) {
        pendingUpdates.onNext(new Pair<>(cardId, point));
    }
}
