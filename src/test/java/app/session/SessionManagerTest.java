/*
 * Runs SessionManager end to end through AppConnection.start and a StandInServer, using the
 * session that LauncherActivity exposes once the app is started. Cards put on the server reach
 * either the accepted-card manager or the manager for other statuses, and status changes and
 * removals take them out with a removal event. Other tests check that server pushes are
 * republished on the session's streams, and that card and list requests resolve with the server's
 * answer and leave nothing pending. The last test checks that loadCardsWithFallback waits up to
 * five seconds for a location before it sends its request without one.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.MainLooper;
import app.common.client.api.RouteStatus;
import app.connection.AppConnection;
import app.core.location.LocationTracker;
import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CardUpdateMessage;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.core.protocol.model.RoutePoint;
import app.core.protocol.model.ServerTextMessage;
import app.messages.CardListRequest;
import app.messages.CardListResponse;
import app.messages.CardRequest;
import app.messages.CardResponse;
import app.messages.CardSessionEntry;
import app.messages.CardSessionMessage;
import app.messages.EntityRemovedMessage;
import app.messages.RemovedEntityType;
import app.proto.Message;
import app.proto.msg.Envelope;
import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private SessionManager session;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        session = LauncherActivity.session;
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    private static EntityId id(long value) {
        return new EntityId(value);
    }

    /**
     * Builds a card whose number is "4111 " followed by its id, so a card's number tells which
     * card it is.
     */
    private static CreditCardInfo card(long id, CreditCardStatus status) {
        return new CreditCardInfo(id(id), status, new CardDetails("4111 " + id, "A. Driver"));
    }

    @Test
    public void aCardListLandsInTheManagerOfEachCardsStatusAndACardMovesWhenItsStatusChanges() {
        // Subscribed before any card arrives, so the removal caused by the later status change is
        // captured.
        TestObserver<CardEntry> otherRemovals = session.otherRemovals.test();
        server.putCard(card(1, CreditCardStatus.ACCEPTED));
        server.putCard(card(2, CreditCardStatus.PENDING));
        // Only card 2, the one put last, is awaited; card 1 is read at once, on the expectation
        // that cards arrive in the order they were put.
        MainLooper.until("both cards", 5_000, () -> session.otherCards.find(id(2)) != null);
        assertEquals("4111 1", ((CardEntry) session.acceptedCards.find(id(1))).getCardNumber());
        assertNull(session.acceptedCards.find(id(2)));

        // Putting card 2 again as ACCEPTED moves it: it leaves the other manager, which emits it
        // as a removal, and the accepted manager then holds both cards.
        server.putCard(card(2, CreditCardStatus.ACCEPTED));
        MainLooper.until("the card to move", 5_000, () -> session.acceptedCards.find(id(2)) != null);
        assertTrue(session.otherCards.items.isEmpty());
        assertEquals(id(2), otherRemovals.values().get(0).getCardId());
        assertEquals(2, session.acceptedCards.cardKeys.size());
    }

    @Test
    public void aRemovalTakesTheCardOutOfTheManagerThatHoldsItAndOtherRemovalsAreNotTheManagers() {
        server.putCard(card(1, CreditCardStatus.DECLINED));
        MainLooper.until("the card", 5_000, () -> session.otherCards.find(id(1)) != null);
        // Subscribed after the card has landed, so only removals from here on are counted.
        TestObserver<CardEntry> removals = session.otherRemovals.test();

        // No manager holds id 99, and the count of one below shows that this removal produced no
        // event.
        server.sendToAll(new EntityRemovedMessage(RemovedEntityType.CREDIT_CARD, id(99)));
        server.removeCard(id(1));
        MainLooper.until("the removal", 5_000, () -> session.otherCards.find(id(1)) == null);
        assertEquals(1, removals.valueCount());
        assertTrue(session.otherCards.cardKeys.isEmpty());

        // A removal of a ROUTE entity is not a card removal, and handleMessage returns false for
        // it.
        assertFalse(session.handleMessage(new EntityRemovedMessage(RemovedEntityType.ROUTE, id(1))));
    }

    @Test
    public void aCardSessionAServerTextAndACardUpdateArePublished() {
        // All three observers subscribe before the server sends, so each push is seen once.
        TestObserver<CreditCardSession> sessions = session.cardSessionSubject.test();
        TestObserver<String> texts = session.textMessages.test();
        TestObserver<android.util.Pair<EntityId, RoutePoint>> updates = session.pendingUpdates.test();

        server.sendToAll(new CardSessionMessage(id(7), Arrays.asList(
                new CardSessionEntry(id(1), 500, 10, 20), new CardSessionEntry(id(2), 20, 30, 40))));
        server.sendToAll(new ServerTextMessage("Card checks are back"));
        server.sendToAll(new CardUpdateMessage(id(1), new RoutePoint(9.03, 38.74)));

        // The card update is sent last, so its arrival is taken as the point by which the other
        // two have arrived as well.
        MainLooper.until("all three", 5_000, () -> updates.valueCount() == 1);
        CreditCardSession cardSession = sessions.values().get(0);
        // The session entity keeps the message's id 7, and the items keep the entries' order:
        // amount 500 first, id 2 second.
        assertEquals(id(7), cardSession.entity.sessionId);
        assertEquals(500, cardSession.cardItems.get(0).getAmount());
        assertEquals(id(2), cardSession.cardItems.get(1).getId());
        texts.assertValue("Card checks are back");
        assertEquals(id(1), updates.values().get(0).first);
        // A delta of 0 asks for an exact match of the longitude.
        assertEquals(38.74, updates.values().get(0).second.longitude, 0);
    }

    @Test
    public void cardRequestsGetTheServersAnswer() {
        server.putCard(card(1, CreditCardStatus.ACCEPTED));
        server.putCard(card(2, CreditCardStatus.PENDING));

        // blockingGet waits for the server's reply, and the request for card 2 comes back with its
        // PENDING status.
        CardResponse known = session.sendCardRequest(id(2), new CardRequestParams(), null).blockingGet();
        assertEquals(CreditCardStatus.PENDING, known.card.status);
        // The server does not know id 3, so the response comes back with a null card rather than
        // an error.
        assertNull(session.sendCardRequest(id(3), new CardRequestParams(), null).blockingGet().card);
        // The list request carries three ids and the server answers with both cards it holds; the
        // third id travels as the bank code.
        CardListResponse list = session.requestCardList(id(5), id(6), id(7)).blockingGet();
        assertEquals(2, list.cards.size());
        assertTrue(server.received.stream().filter(m -> m instanceof Envelope)
                .flatMap(m -> ((Envelope) m).messages.stream()).filter(m -> m instanceof CardListRequest)
                .anyMatch(m -> id(7).equals(((CardListRequest) m).bankCode)));
        // Every answered request has been taken out of the pending map.
        assertTrue(session.pendingRequests.isEmpty());
    }

    /**
     * Polls the server's received messages, waiting up to five seconds for each, and skips any
     * that is not an envelope led by a CardRequest; only the first message of each envelope is
     * examined.
     */
    private CardRequest nextCardRequest() throws InterruptedException {
        for (Message message; (message = server.received.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (message instanceof Envelope && ((Envelope) message).messages.get(0) instanceof CardRequest) {
                return (CardRequest) ((Envelope) message).messages.get(0);
            }
        }
        throw new AssertionError("no card request");
    }

    @Test
    public void cardsAreLoadedWithTheLocationWhenItComesWithinFiveSecondsAndWithoutItOtherwise() throws Exception {
        CardRequestParams params = new CardRequestParams();
        params.routeStatus = RouteStatus.NONE;
        RoutePoint point = new RoutePoint(9.0, 38.7);
        // Only the latitude is set, since it is the value the request is checked for.
        Location here = new Location("test");
        here.setLatitude(9.01);
        // found answers at once, silent never answers, and unused fails the test if it is asked at
        // all.
        LocationTracker found = near -> Maybe.just(here);
        LocationTracker silent = near -> Maybe.never();
        LocationTracker unused = near -> {
            throw new AssertionError("no lookup while no route is driven");
        };

        // With an ACTIVE route and a tracker that answers, the request carries the tracker's
        // latitude of 9.01, not the route point's 9.0.
        session.loadCardsWithFallback(id(1), RouteStatus.ACTIVE, params, point, found, Schedulers.computation())
                .blockingGet();
        assertEquals(9.01, nextCardRequest().location.latitude, 0);

        TestScheduler clock = new TestScheduler();
        TestObserver<CardResponse> waiting =
                session.loadCardsWithFallback(id(1), RouteStatus.ACTIVE, params, point, silent, clock).test();
        // At 4,999 ms of virtual time nothing has been sent; one more millisecond reaches the
        // five-second limit and the request goes out without a location.
        clock.advanceTimeBy(4_999, TimeUnit.MILLISECONDS);
        assertTrue(server.received.isEmpty());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertNull(nextCardRequest().location);
        waiting.awaitTerminalEvent(5, TimeUnit.SECONDS);
        waiting.assertComplete();

        // With no route driven the tracker is never consulted, and the request has no location.
        session.loadCardsWithFallback(id(1), RouteStatus.NONE, params, point, unused, clock).blockingGet();
        assertNull(nextCardRequest().location);
    }
}
