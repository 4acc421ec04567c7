/*
 * Tests SessionManager with no server: a fake Connection records what is sent, and the manager
 * runs on the trampoline scheduler so its work completes inside each call. The tests cover how
 * resetSession fails in-flight, queued and awaited work and clears the cards, and how a message
 * queued without a connection goes out on the next onConnected. They also cover the helpers that
 * sort history items, move edited SortedList entries and resolve card responses to CardEntry
 * items.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cache.rx.SingletonHolder;
import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.core.protocol.model.RoutePoint;
import app.core.requests.AwaitedResponse;
import app.core.requests.RequestManager;
import app.function.ValueProvider;
import app.messages.CardResponse;
import app.messages.CardSessionEntry;
import app.messages.CreditCardListMessage;
import app.messages.RoutePointRequest;
import app.net.Connection;
import app.net.MessageHandler;
import app.proto.Message;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SessionResetAndHelpersTest {
    private final List<Message> sent = new ArrayList<>();
    /**
     * Records each sent message and reports success; setHandler hands back a provider of an
     * already complete Completable, and close does nothing.
     */
    private final Connection connection = new Connection() {
        @Override
        public boolean send(Message message) {
            return sent.add(message);
        }

        @Override
        public ValueProvider<Completable> setHandler(MessageHandler handler) {
            return Completable::complete;
        }

        @Override
        public void close() {
        }
    };
    /**
     * Trampoline runs scheduled work on the calling thread, so results are visible as soon as each
     * call returns.
     */
    private final SessionManager session = new SessionManager(Schedulers.trampoline(), new LocalizationManager());

    private static CreditCardInfo card(long id) {
        return new CreditCardInfo(new EntityId(id), CreditCardStatus.ACCEPTED, new CardDetails("4111", "A. Driver"));
    }

    @Test
    public void aResetFailsWhatIsInFlightAndClearsTheCards() {
        session.handleMessage(new CreditCardListMessage(Collections.singletonList(card(1))));
        session.onConnected(connection);
        // Sent while connected, so the request stays pending until a reply comes.
        TestObserver<CardResponse> pending = session.sendCardRequest(new EntityId(1), new CardRequestParams(), null).test();
        // Dropping the connection makes the next send wait in the queue.
        session.connection = null;
        TestObserver<Message> queued = session.sendMessage(new RoutePointRequest(1, 2)).test();
        AwaitedResponse response = new AwaitedResponse();
        // The emitter is stored under key 1 only once the observer subscribes, which test() does
        // at once.
        TestObserver<Void> awaited = Completable.create(emitter -> {
            response.emitter = emitter;
            session.awaitedResponses.put(1L, response);
        }).test();
        TestObserver<Boolean> ready = session.readySubject.test();
        TestObserver<SingletonHolder> resets = session.resetSubject.test();
        // The ready values expected below, false then true then false, straddle this check and the
        // reset.
        session.checkSessionsReady();

        // A single reset is expected to fail all three kinds of work with the same RESET_ERROR and
        // to empty every map and queue.
        session.resetSession();

        pending.assertError(RequestManager.RESET_ERROR);
        queued.assertError(RequestManager.RESET_ERROR);
        awaited.assertError(RequestManager.RESET_ERROR);
        assertTrue(session.pendingRequests.isEmpty() && session.queuedRequests.isEmpty()
                && session.awaitedResponses.isEmpty());
        assertTrue(session.acceptedCards.items.isEmpty() && session.acceptedCards.cardKeys.isEmpty());
        ready.assertValues(false, true, false);
        resets.assertValue(SingletonHolder.INSTANCE);
    }

    @Test
    public void aMessageWaitsForTheNextConnectionAndARequestFailsWithoutOne() {
        // With no connection, a request fails at once with an IOException instead of waiting.
        session.sendCardRequest(new EntityId(1), new CardRequestParams(), null).test()
                .assertError(java.io.IOException.class);

        // A pending point and a direct run of the timeout task stand for the timer firing, and the
        // resulting RoutePointRequest is queued because no connection exists.
        session.timeoutScheduler.pending = new RoutePoint(9.5, 38.5);
        session.timeoutScheduler.task.run();
        assertEquals(1, session.queuedRequests.size());
        // onConnected drains the queue into the new connection, so the fake records the request.
        session.onConnected(connection);
        RoutePointRequest request = (RoutePointRequest) sent.get(0);
        assertEquals(38.5, request.longitude, 0);
        assertTrue(session.queuedRequests.isEmpty());
    }

    @Test
    public void historyItemsSortByTheirFunctionThenById() {
        // a has id 2, amount 20 and times 100 and 300; b has id 1, amount 500 and times 100 and
        // 200.
        CardSessionItem a = new CardSessionItem(() -> 0, new CardSessionEntry(new EntityId(2), 20, 100, 300));
        CardSessionItem b = new CardSessionItem(() -> 0, new CardSessionEntry(new EntityId(1), 500, 100, 200));
        List<CardSessionItem> items = new ArrayList<>(Arrays.asList(a, b));

        // Ascending time puts b first and the reverse puts a first; descending amount puts b's 500
        // before a's 20.
        items.sort(new CompositeComparator(NoOpFilter.INSTANCE, AscendingTimestampComparator.INSTANCE));
        assertEquals(Arrays.asList(b, a), items);
        items.sort(new CompositeComparator(NoOpFilter.INSTANCE, ReverseTimestampComparator.INSTANCE));
        assertEquals(Arrays.asList(a, b), items);
        items.sort(new CompositeComparator(NoOpFilter.INSTANCE, DescendingAmountComparator.INSTANCE));
        assertEquals(Arrays.asList(b, a), items);
    }

    @Test
    public void anEditedEntryMovesToItsNewPlaceAndTheMoveIsReported() {
        // Entries are added straight to the items list, bypassing any insert logic, so the list
        // starts as 10, 20, 30.
        SortedList list = new SortedList(java.util.Comparator.<Integer>naturalOrder());
        for (int value : new int[]{10, 20, 30}) {
            list.items.add(new SortedList.SortedListEntry(value));
        }
        TestObserver<Pair<Integer, Integer>> moves = list.moves.test();
        SortedList.SortedListEntry first = list.items.get(0);

        // Editing 10 to 25 places it between 20 and 30, so it moves from index 0 to index 1 and
        // the move (0, 1) is emitted.
        first.newValue = 25;
        new SortedInsertConsumer(list, first).accept(null);
        assertSame(first, list.items.get(1));
        assertEquals(Pair.create(0, 1), moves.values().get(0));

        // Setting the same 25 again leaves the entry where it is, and no second move is emitted.
        first.newValue = 25;
        new SortedInsertConsumer(list, first).accept(null);
        assertEquals(1, moves.valueCount());

        // A new value with the same sort key keeps its place and is still committed.
        SortedList byLength = new SortedList(java.util.Comparator.comparingInt(String::length));
        byLength.items.add(new SortedList.SortedListEntry("ab"));
        byLength.items.add(new SortedList.SortedListEntry("abc"));
        SortedList.SortedListEntry edited = byLength.items.get(0);
        edited.newValue = "xy";
        new SortedInsertConsumer(byLength, edited).accept(null);
        assertEquals("xy", edited.oldValue);
        assertSame(edited, byLength.items.get(0));
    }

    @Test
    public void aCardIsResolvedToTheAcceptedManagersItemOrAFreshOne() throws Exception {
        session.handleMessage(new CreditCardListMessage(Collections.singletonList(card(1))));
        ResolveCardFunction resolve = new ResolveCardFunction(session);

        // Card 1 is in the accepted manager, so the resolver returns that same object.
        assertSame(session.acceptedCards.find(new EntityId(1)),
                ((Maybe) resolve.apply(new CardResponse(card(1)))).blockingGet());
        // Card 2 is unknown, so a new CardEntry is built for it, and it is not added to the
        // manager.
        CardEntry fresh = (CardEntry) ((Maybe) resolve.apply(new CardResponse(card(2)))).blockingGet();
        assertEquals(new EntityId(2), fresh.getCardId());
        assertNull(session.acceptedCards.find(new EntityId(2)));
        ((Maybe) resolve.apply(new CardResponse(null))).test().assertNoValues().assertComplete();

        // With no point, withTimeout completes empty and never calls the tracker.
        TimeoutUtils.withTimeout(null, near -> {
            throw new AssertionError("no point, no lookup");
        }, Schedulers.trampoline()).test().assertComplete().assertNoValues();
    }
}
