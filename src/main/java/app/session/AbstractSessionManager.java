/*
 * Runs a card-payment session by sorting incoming server messages by id into Rx subjects and into
 * two card maps: accepted cards and all other cards. Each map reports its adds and removals to
 * further subjects. Outgoing card and card-list requests go through sendRequest, and
 * loadCardsWithFallback may first look up a location under a time limit. The state kept across
 * calls includes both maps, the request queues, the timeout scheduler and a disposable set holding
 * request subscriptions. resetSession tears this down and fails requests still waiting with the
 * reset error, so subscribers get an error rather than waiting forever.
 */
package app.session;

import io.reactivex.CompletableEmitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.AppHandler;
import app.cache.rx.SingletonHolder;
import app.core.collections.BoundedCache;
import app.core.functions.Sink;
import app.core.location.LocationTracker;
import app.core.common.log.LogLevel;
import app.core.managers.LocalizedManager;
import app.proto.Message;
import app.core.protocol.model.CardUpdateMessage;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.core.protocol.model.LocationData;
import app.core.protocol.model.RoutePoint;
import app.core.protocol.model.ServerTextMessage;
import app.core.requests.AwaitedResponse;
import app.core.requests.PendingRequest;
import app.core.requests.QueuedRequest;
import app.core.requests.RequestManager;
import app.core.util.OptionalValue;
import android.util.Pair;
import app.messages.CardListRequest;
import app.messages.CardListResponse;
import app.messages.CardRequest;
import app.messages.CardResponse;
import app.messages.CardSessionMessage;
import app.messages.CreditCardListMessage;
import app.messages.EntityRemovedMessage;
import app.messages.RemovedEntityType;
import app.common.client.api.RouteStatus;
import app.session.scheduling.RequestScheduler;
import app.support.CardDispatcher;
import app.support.RouteStatusUtil;
import app.taxi.driver.flow.state.FlowState;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AbstractSessionManager<TLocalizationManager extends LocalizationManager> extends LocalizedManager<TLocalizationManager> {
    @SuppressWarnings("WeakerAccess")
    public static final int DEFAULT_ID = 0;

    /**
     * Receives the text of each server text message (id 128), after optional debug logging.
     */
    public final Subject<String> textMessages = PublishSubject.create();
    /**
     * Receives each message with id 600, cast to FlowState and passed on unchanged.
     */
    public final Subject<FlowState> flowStates = PublishSubject.create();
    public final Subject<SingletonHolder> sessionEvents = PublishSubject.create();

    public final Subject<Pair<EntityId, RoutePoint>> pendingUpdates = PublishSubject.create();
    /**
     * These four subjects are fed through the sinks of acceptedCards and otherCards. An add or
     * change goes to the add subject of its map, and a removal goes to the matching removal
     * subject.
     */
    public final Subject<CardEntry> acceptedAdds = PublishSubject.create();
    public final Subject<CardEntry> acceptedRemovals = PublishSubject.create();
    public final Subject<CardEntry> otherAdds = PublishSubject.create();
    public final Subject<CardEntry> otherRemovals = PublishSubject.create();
    /**
     * Receives a new CreditCardSession, built with the manager's clock, for every message with id
     * 918.
     */
    public final Subject<CreditCardSession> cardSessionSubject = PublishSubject.create();

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Field initializers run in source order, so the subjects above must stay declared first.
     * Evaluating a method reference such as this.acceptedAdds::onNext on a still-null field throws
     * NullPointerException during construction.
     */
    public final CreditCardsManager acceptedCards = new CreditCardsManager(this.acceptedAdds::onNext, this.acceptedRemovals::onNext);
    public final CreditCardsManager otherCards = new CreditCardsManager(this.otherAdds::onNext, this.otherRemovals::onNext);

    public final ManagerHolder managerHolder = new ManagerHolder();

    public final ContextHolder contextHolder = new ContextHolder();

    /**
     * Maps each route point to a RoutePointRequest through RequestMapper. resetSession removes
     * this scheduler's task from its handler and drops its pending value.
     */
    public final RequestScheduler timeoutScheduler = new RequestScheduler(new RequestMapper(this));

    public LocationData sessionLocation;
    public CardDispatcher cardDispatcher;

    public AbstractSessionManager(Scheduler scheduler, TLocalizationManager localizationManager) {
        super(scheduler, localizationManager);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Each case that handles a message returns true. Id 200 for anything other than a credit
        // card, and every id not listed, fall through to the parent handler.
        switch (message.getId()) {
            case 918:
                cardSessionSubject.onNext(new CreditCardSession((CardSessionMessage) message, clock));
                return true;
            case 200:
                EntityRemovedMessage cardRemoved = (EntityRemovedMessage) message;
                if (cardRemoved.type == RemovedEntityType.CREDIT_CARD) {
                    // The accepted map is checked first. An id not found there is handed to
                    // otherCards even if that map lacks it as well, and the removal is left to
                    // that map.
                    CreditCardsManager manager = (acceptedCards.items.get(cardRemoved.entityId) != null) ? acceptedCards : otherCards;
                    manager.remove(cardRemoved.entityId);
                    return true;
                }
                break;
            case 254:
                List<CreditCardInfo> cardItems = ((CreditCardListMessage) message).cards;
                if (cardItems != null) {
                    for (CreditCardInfo item : cardItems) {
                        SessionMap targetCards;
                        // Keeps each card id in one map only. For example, a card held in
                        // otherCards that now arrives as ACCEPTED is first removed there, firing a
                        // removal event, and then stored in acceptedCards, firing an add.
                        if (item.status == CreditCardStatus.ACCEPTED) {
                            if (otherCards.find(item.id) != null) {
                                otherCards.remove(item.id);
                            }
                            targetCards = acceptedCards;
                        } else {
                            if (acceptedCards.find(item.id) != null) {
                                acceptedCards.remove(item.id);
                            }
                            targetCards = otherCards;
                        }
                        targetCards.update(item.id, item);
                    }
                } else {
                    // A missing list is only logged; the message still counts as handled.
                    logger.log(LogLevel.INFO, null, "There are not credit cards.");
                }
                return true;
            case 31:
                CardUpdateMessage cardUpdateMessage = (CardUpdateMessage) message;
                onCardUpdate(cardUpdateMessage.cardId, cardUpdateMessage.point);
                return true;
            case 128:
                String serverMessage = ((ServerTextMessage) message).text;
                if (logger.isDebugEnabled()) {
                    logger.debug("Server text is received: " + serverMessage);
                }
                textMessages.onNext(serverMessage);
                return true;
            case 600:
                flowStates.onNext((FlowState) message);
                return true;
        }
        return super.handleMessage(message);
    }

    /**
     * Called for each card update message (id 31) with its card id and point; the subclass decides
     * what follows.
     */
    public abstract void onCardUpdate(EntityId cardId, RoutePoint point);

    /**
     * Checks that every registered container is ready, then reports the session as ready.
     */
    @Override
    public void checkSessionsReady() {
        // No containers are registered for this check.
        for (SessionMap collection : Collections.<SessionMap>emptyList()) {
            checkEnumeratorReady(collection);
        }
        readySubject.onNext(Boolean.TRUE);
    }

    /**
     * Throws on the first item that is not ready and names the map through getName. Every item in
     * the map must be a SessionItem, or the cast fails.
     */
    private void checkEnumeratorReady(SessionMap collection) {
        for (Object item : collection) {
            if (!((SessionItem) item).isReady()) {
                throw new RuntimeException("\u0410fter SessionReadyMessage MessageWrapperContainer[" + collection.getName() + "] is not ready!");
            }
        }
    }

    /**
     * Run this after sessionLocation is set; the dispatcher takes the location only at this call.
     */
    public final void initDispatcher() {
        // Language and country are read once here, so a later change in the localization manager
        // needs another call.
        cardDispatcher = new CardDispatcher(localizationManager.getLanguage(), localizationManager.getCountry());
        cardDispatcher.location = sessionLocation;
    }

    /**
     * Copies route status, extra data and note from params, and always sends auxiliary as null.
     * The reply arrives as the Single returned by sendRequest.
     */
    public Single<CardResponse> sendCardRequest(EntityId cardId, CardRequestParams params, LocationData location) {
        CardRequest message = new CardRequest(cardId, params.routeStatus);
        message.location = location;
        message.extraData = params.extraData;
        message.auxiliary = null;
        message.note = params.note;
        return sendRequest(message);
    }

    /**
     * The auth code goes into the constructor, and the trade and bank codes are set on the message
     * afterwards.
     */
    public Single<CardListResponse> requestCardList(EntityId authCode, EntityId tradeCode, EntityId bankCode) {
        CardListRequest message = new CardListRequest(authCode);
        message.tradeCode = tradeCode;
        message.bankCode = bankCode;
        return sendRequest(message);
    }

    /**
     * A location lookup is tried only when routeStatus is active and params.routeStatus is not;
     * otherwise the request goes out with no location.
     */
    public Single<CardResponse> loadCardsWithFallback(final EntityId cardId, RouteStatus routeStatus, final CardRequestParams params, RoutePoint point, LocationTracker tracker, Scheduler scheduler) {
        Single<CardResponse> request;
        if (RouteStatusUtil.isActive(routeStatus) && !RouteStatusUtil.isActive(params.routeStatus)) {
            // Wrapping each found location in OptionalValue lets an empty lookup, such as the one
            // for a null point, be replaced below with OptionalValue.EMPTY. The request is then
            // still sent, with a null location.
            Maybe location = TimeoutUtils.withTimeout(point, tracker, scheduler)
                    .map(OptionalValue::new);
            Maybe withFallback = location.switchIfEmpty(Maybe.just(OptionalValue.EMPTY));
            Function toRequest = availability -> sendCardRequest(cardId, params, (LocationData) ((OptionalValue) availability).orNull());
            request = withFallback.flatMapSingle(toRequest);
        } else {
            request = sendCardRequest(cardId, params, null);
        }
        // Each subscription's Disposable is added to disposables, so the disposables.clear() call
        // in resetSession disposes requests still in flight.
        return request.doOnSubscribe(disposables::add);
    }

    @Override
    public void resetSession() {
        // Readiness turns false and listeners hear of the reset before any state is cleared.
        readySubject.onNext(false);
        resetSubject.onNext(SingletonHolder.INSTANCE);

        currentState = null;
        currentSession = null;
        sessionCache.clear();
        routeState.active = false;
        if (routeState.points != null) {
            routeState.points.clear();
        }
        sessionItems.clear();

        // Fail everything that still waits for the server.
        IOException error = RequestManager.RESET_ERROR;
        // Every pending request fails with RESET_ERROR. poll removes each request, so the loop
        // ends with the queue empty.
        LinkedList pending = pendingRequests;
        while (pending.size() > 0) {
            ((PendingRequest) pending.poll()).fail(error);
        }
        LinkedList queued = queuedRequests;
        while (queued.size() > 0) {
            // Queued requests that have no emitter are dropped without any signal.
            MaybeEmitter<Message> emitter = ((QueuedRequest) queued.poll()).emitter;
            if (emitter != null) {
                emitter.onError(error);
            }
        }
        Iterator iterator = awaitedResponses.entrySet().iterator();
        while (iterator.hasNext()) {
            CompletableEmitter emitter = ((AwaitedResponse) ((Map.Entry) iterator.next()).getValue()).emitter;
            if (emitter != null) {
                emitter.onError(error);
            }
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            iterator.remove();
        }

        snapshotParams = null;
        dispatchEvent("onSessionReset", null);
        // The clear override in CreditCardsManager also empties cardKeys.
        acceptedCards.clear();
        otherCards.clear();
        RequestScheduler scheduler = timeoutScheduler;
        AppHandler handler = scheduler.handler;
        if (handler != null) {
            // A scheduled timeout task is cancelled only when the scheduler has a handler.
            handler.removeCallbacks(scheduler.task);
        }
        scheduler.pending = null;
        // Unlike dispose, clear leaves the set usable, so requests sent after the reset are
        // tracked again.
        disposables.clear();
    }

    /**
     * Session map of card entries that reports each change to one of its two sinks and keeps the
     * set of card ids it holds.
     */
    public class CreditCardsManager extends SessionMap {
        public final Sink<CardEntry> addSink;

        public final Sink<CardEntry> removeSink;

        // Ids of the cards held by this manager.
        public final HashSet<EntityId> cardKeys = new HashSet<>();

        public CreditCardsManager(Sink<CardEntry> addSink, Sink<CardEntry> removeSink) {
            super(SessionMap.Kind.Object);
            this.addSink = addSink;
            this.removeSink = removeSink;
        }

        @Override
        public SessionItem createItem(EntityId cardId) {
            // The id is not used; ResolveCardFunction fills the returned entry through setEntity.
            return new CardEntry();
        }

        @Override
        public void onItemChanged(SessionItem item, Message prev, Message current) {
            CardEntry cardItem = (CardEntry) item;
            Sink<CardEntry> sink;
            if (current == null) {
                boolean hasAny = false;
                EntityId cardId = cardItem.getCardId();
                for (Object other : this) {
                    if (other != cardItem) {
                        if (((CardEntry) other).getCardId().equals(cardId)) {
                            hasAny = true;
                            break;
                        }
                    }
                }
                if (!hasAny) {
                    this.cardKeys.remove(cardId);
                }
                sink = this.removeSink;
            } else {
                if (prev == null) {
                    this.cardKeys.add(cardItem.getCardId());
                }
                sink = this.addSink;
            }
            sink.accept(cardItem);
        }

        @Override
        public void clear() {
            // Empties both the entries and the id set, so the ids do not outlast a reset.
            super.clear();
            cardKeys.clear();
        }

        @Override
        public String getName() {
            return "CreditCardsManager";
        }
    }

    public class ManagerHolder {
    }

    public class ContextHolder {
        public AppHandler handler;

        private final Map<EntityId, Object> registerHolder = new HashMap<>();
        private final BoundedCache<EntityId> lastHistoryLimits = new BoundedCache<>(10);

        public ContextHolder() {
        }
    }
}
