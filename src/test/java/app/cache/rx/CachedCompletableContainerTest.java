/*
 * Tests a container that keeps subscriptions to Completables, and the retry helpers in Helpers.
 * The first test subscribes to two subjects, fails one, and checks three things: the failure is
 * logged as a single ERROR line carrying the tag, only the live subscription stays in observers,
 * and disposing the container ends the live one. The second test drives the retry helpers on a
 * TestScheduler, so their delays pass only when the test advances virtual time. The counts
 * asserted there follow from that timing.
 */
package app.cache.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.shared.util.Helpers;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.CompletableSubject;

public class CachedCompletableContainerTest {
    /**
     * Each entry is the level, the message and the throwable's message joined by spaces;
     * error.getMessage() is called unchecked, so every logged call in these tests must carry a
     * throwable.
     */
    private final List<String> lines = new ArrayList<>();
    private final Log log = new Log() {
        @Override
        public void log(LogLevel level, Throwable error, String message) {
            lines.add(level + " " + message + " " + error.getMessage());
        }

        @Override
        public boolean isDebugEnabled() {
            // Every level reports enabled, so no line is dropped by a level check before it
            // reaches the list.
            return true;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isWarningEnabled() {
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }
    };

    @Test
    public void subscriptionsAreKeptUntilTheyEndAndTheirErrorsAreLoggedWithTheTag() {
        CachedCompletableContainer container = new CachedCompletableContainer();
        CompletableSubject running = CompletableSubject.create();
        CompletableSubject failing = CompletableSubject.create();

        container.subscribe(running, log, "running");
        container.subscribe(failing, log, "failing");
        // Both subscriptions are held while neither subject has ended.
        assertEquals(2, container.observers.size());
        assertTrue(running.hasObservers());

        failing.onError(new IOException("lost"));
        assertEquals("[ERROR Exception happened in 'failing' item of RxCachedCompletableContainer. lost]",
                lines.toString());
        // The failed subscription has been removed, leaving only the one to "running".
        assertEquals(1, container.observers.size());

        // Disposing the composite ends the running subscription, so the subject no longer has an
        // observer.
        container.disposables.dispose();
        assertTrue(!running.hasObservers());
        container.subscribe(Completable.complete(), log, "done");
        // A source that completes at once, subscribed after the disposal, leaves nothing in the
        // composite.
        assertEquals(0, container.disposables.size());
    }

    @Test
    public void aFailedSourceIsSubscribedAgainAfterTheDelay() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger attempts = new AtomicInteger();
        Completable flaky = Completable.defer(() -> attempts.incrementAndGet() < 3
                ? Completable.error(new IOException("down")) : Completable.complete());

        // The first attempt fails as soon as it is subscribed. At 4 seconds no retry has run yet,
        // and by 10 seconds the retries at 5 and 10 have run, so the third attempt completes.
        TestObserver<Void> completable = Helpers.retryCompletableWithDelay(flaky, 5, TimeUnit.SECONDS, scheduler).test();
        assertEquals(1, attempts.get());
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(1, attempts.get());
        scheduler.advanceTimeBy(6, TimeUnit.SECONDS);
        assertEquals(3, attempts.get());
        completable.assertComplete();

        // The counter is reset, so the Single fails once and then, after one 5 second delay, emits
        // the count, which is 2.
        attempts.set(0);
        Single<Integer> flakySingle = Single.defer(() -> attempts.incrementAndGet() < 2
                ? Single.error(new IOException("down")) : Single.just(attempts.get()));
        TestObserver<Integer> single = Helpers.retrySingleWithDelay(flakySingle, 5, TimeUnit.SECONDS, scheduler).test();
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        single.assertValue(2);
    }
}
