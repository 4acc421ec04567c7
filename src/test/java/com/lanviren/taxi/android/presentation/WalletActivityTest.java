/*
 * Robolectric tests that run WalletActivity against a StandInServer and an AppConnection pointed
 * at that server's URL. Each test either fills the server with cards first or blocks it, then
 * builds the activity and waits on the main looper before it reads views and presenter state. The
 * held latch lets one test keep a server task waiting. tearDown releases the latch before it stops
 * the connection and the server, so a task still waiting on it can end.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import app.MainLooper;
import app.connection.AppConnection;
import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.presentation.Dimensions;
import app.presentation.payment.widget.CreditCardView;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private final StandInServer server = new StandInServer();
    /**
     * Count of one: a single countDown, either in the cancel test or in tearDown, frees every task
     * waiting in await.
     */
    private final CountDownLatch held = new CountDownLatch(1);
    private AppConnection app;

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
        // The URL is read after start, so the connection gets the address of the running server.
        app = new AppConnection(server.url());
        app.connectedTo(server);
    }

    @After
    public void tearDown() {
        // The latch is released before the stops, so a server task still blocked in await can
        // return.
        held.countDown();
        app.stop();
        server.stop();
    }

    /**
     * Polls for up to 5000 ms. The wait ends only when the presenter holds a next task and the
     * progress dialog is no longer showing. It returns the same activity so that a call can wrap
     * the build chain.
     */
    static WalletActivity loaded(WalletActivity wallet) {
        MainLooper.until("the server's card list", 5_000, () -> wallet.presenter.workState.nextTask != null
                && !wallet.progressDialog.isShowing());
        return wallet;
    }

    private static int bottomMargin(View view) {
        // The cast assumes the view's layout params carry margins; other params throw
        // ClassCastException.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Test
    public void anEmptyWalletSaysSoAndAddOpensTheAddScreen() {
        WalletActivity wallet = loaded(Robolectric.buildActivity(WalletActivity.class).setup().get());
        // With no cards on the server, the list has no children and only the empty text shows.
        assertEquals(0, wallet.walletList.getChildCount());
        assertEquals("Adicionar cartão de crédito ou débito", wallet.emptyText.getText().toString());
        assertEquals(View.VISIBLE, wallet.emptyText.getVisibility());
        assertEquals(View.GONE, wallet.expiredButton.getVisibility());

        wallet.addButton.performClick();
        // Under Robolectric the click only records the intent, and getNextStartedActivity pops it
        // so its target class can be checked.
        assertEquals(AddCreditCardActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAcceptedCardsAreStackedAndAClickSelectsAndDeselectsACard() {
        // Two ACCEPTED cards and one DECLINED card: only the two accepted ones are expected in the
        // list, and the declined one brings up the "Expirado" button.
        server.putCard(new CreditCardInfo(new EntityId(1), CreditCardStatus.ACCEPTED, new CardDetails("4111111111111111", "A. Driver")));
        server.putCard(new CreditCardInfo(new EntityId(2), CreditCardStatus.ACCEPTED, new CardDetails("5500000000000004", "A. Driver")));
        server.putCard(new CreditCardInfo(new EntityId(3), CreditCardStatus.DECLINED, new CardDetails("4000000000000002", "A. Driver")));
        WalletActivity wallet = loaded(Robolectric.buildActivity(WalletActivity.class).setup().get());

        LinearLayout list = wallet.walletList;
        assertEquals(2, list.getChildCount());
        // The second card shows only its last four digits after the masked prefix.
        assertEquals("•••• 0004", ((CreditCardView) list.getChildAt(1)).number.getText().toString());
        // The second card's top margin of -150 dp pulls it up over the first, which gives the
        // stacked look.
        assertEquals(Dimensions.dpToPx(wallet, -150), ((ViewGroup.MarginLayoutParams) list.getChildAt(1).getLayoutParams()).topMargin);
        assertEquals(View.GONE, wallet.emptyText.getVisibility());
        assertEquals("Expirado", wallet.expiredButton.getText().toString());
        assertEquals(View.VISIBLE, wallet.expiredButton.getVisibility());

        View first = list.getChildAt(0);
        // Selecting index 0 starts an animation, so the bottom margin reaches 165 dp only after
        // some frames. The wait polls for up to 2000 ms.
        first.performClick();
        assertEquals(Integer.valueOf(0), wallet.presenter.selectedIndex);
        assertTrue(first.isSelected());
        MainLooper.until("the card to open", 2_000, () -> bottomMargin(first) == Dimensions.dpToPx(wallet, 165));

        // A second click on the selected card clears selectedIndex. The wait lasts until the
        // margin is back to 0 and no animator is left running.
        first.performClick();
        assertNull(wallet.presenter.selectedIndex);
        assertFalse(first.isSelected());
        MainLooper.until("the card to close", 2_000, () -> bottomMargin(first) == 0 && wallet.runningAnimators.isEmpty());

        // A click on the other card selects index 1, and no animator is running right after that
        // click.
        list.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(1), wallet.presenter.selectedIndex);
        assertTrue(wallet.runningAnimators.isEmpty());
    }

    @Test
    public void aCancelOfTheProgressDropsTheServersAnswer() throws InterruptedException {
        // This task waits on held inside the server's group. While it waits, the card list is
        // unanswered and the progress dialog is expected to stay up.
        server.group.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertTrue(wallet.progressDialog.isShowing());

        // Cancelling the dialog is expected to dispose the current task before the server is
        // allowed to answer.
        wallet.progressDialog.cancel();
        MainLooper.until("the cancel", 1_000, () -> wallet.presenter.workState.currentTask.isDisposed());
        // Only now is the server freed to answer. The next wait lasts until the session has no
        // pending requests, so the reply has arrived.
        held.countDown();
        MainLooper.until("the server's answer", 5_000, () -> LauncherActivity.session.pendingRequests.isEmpty());
        // 100 ms more on the looper gives a late delivery time to land. nextTask still null shows
        // the answer was dropped.
        MainLooper.run(100);
        assertNull(wallet.presenter.workState.nextTask);
        assertFalse(wallet.progressDialog.isShowing());
    }
}
