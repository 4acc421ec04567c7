/*
 * Exercises the add-card screen against a StandInServer: filling and sending the form, the server
 * accepting or refusing the card, scanning through card.io, and the message shown for each field.
 * Each test gets a new server and an AppConnection bound to it, and both are stopped afterwards,
 * so each test sees its own server state. Fields are driven through their view ids or the
 * activity's fields, and server replies are awaited with MainLooper.until. Cards the server stores
 * are read back from server.cards.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import app.MainLooper;
import app.connection.AppConnection;
import app.core.common.tracking.event.AnalyticsEvent;
import app.core.protocol.model.CreditCardInfo;
import app.logic.card.add.AddCreditCardManager;
import app.presentation.payment.widget.CreditCardView;
import et.com.lole.ethiopia.driver.R;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.card.payment.DataEntryActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddCreditCardActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private AddCreditCardActivity add;

    @Before
    public void setUp() throws InterruptedException {
        // The server has to be started before its url() is read to build the AppConnection.
        server.start(0);
        app = new AppConnection(server.url());
        app.connectedTo(server);
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * Builds and fully sets up the add-card screen with no launching intent, for tests that do not
     * arrive from the wallet.
     */
    private void open() {
        add = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    /**
     * Calls the field's focus listener directly with hasFocus false, which is where the screen
     * checks the value and may show a toast.
     */
    private void leave(EditText field) {
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * Fills each field with a valid value. The expiry month is 12 and the year is the current
     * two-digit year plus 2, so the date stays in the future. The first assert shows that number,
     * expiry and CVV alone leave the button disabled, and the second that postal code and holder
     * name enable it.
     */
    private void fill(String number) {
        type(R.id.add_card_number, number);
        type(R.id.add_card_expire_date, "12/" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2));
        type(R.id.add_card_cvv, "123");
        assertFalse(add.addButton.isEnabled());
        type(R.id.add_card_postal_code, "1000-001");
        type(R.id.add_card_card_holder_name, "A. Driver");
        assertTrue(add.addButton.isEnabled());
    }

    @Test
    public void aTypedCardIsAddedOnTheServerAndListedWhenTheWalletStartsAgain() {
        // Opens the add screen the way the wallet does: the wallet's add button starts an intent,
        // which is captured and replayed to build AddCreditCardActivity. The wallet is paused and
        // stopped so it can be restarted later.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivityTest.loaded(wallet.get()).addButton.performClick();
        Intent opened = shadowOf(wallet.get()).getNextStartedActivity();
        wallet.pause().stop();
        add = Robolectric.buildActivity(AddCreditCardActivity.class, opened).setup().get();

        fill("4111111111111111");
        // The number field shows the digits in groups of four.
        assertEquals("4111 1111 1111 1111", text(add.cardNumberInput));
        add.addButton.performClick();
        assertTrue(add.progressDialog.isShowing());
        // Sending is asynchronous: the progress dialog shows at once, and the success message
        // appears only after the server answers, within 5 seconds.
        MainLooper.until("the server's answer", 5_000, () -> add.successMessage.getVisibility() == View.VISIBLE);
        assertEquals("Cartão de crédito adicionado com sucesso.", add.successMessage.getText().toString());
        assertFalse(add.progressDialog.isShowing());
        // A successful add clears the number field.
        assertEquals("", text(add.cardNumberInput));
        // server.cards is read as a map of maps, and the first value of the first inner map is the
        // card just stored.
        CreditCardInfo added = server.cards.values().iterator().next().values().iterator().next();
        assertEquals("A. Driver", added.details.holder);

        // Back finishes the add screen. Restarting and resuming the wallet reloads its list, which
        // then holds one card showing only its last four digits.
        add.onBackPressed();
        assertTrue(add.isFinishing());
        wallet.restart().resume();
        MainLooper.until("the card in the wallet", 5_000, () -> wallet.get().walletList.getChildCount() == 1);
        assertEquals("•••• 1111", ((CreditCardView) wallet.get().walletList.getChildAt(0)).number.getText().toString());
    }

    @Test
    public void aScanStartsCardIoAndItsResultFillsTheForm() {
        Robolectric.buildActivity(WalletActivity.class).setup();
        open();
        add.findViewById(R.id.add_card_camera).performClick();
        // Tapping the camera button starts card.io for a result, and the test plays card.io's
        // answer back through receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Month 3 and a year two ahead come back in the field as the month with no leading zero, a
        // slash, and the two-digit year.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new CreditCard("4111111111111111", 3, year, "123", "1000-001", null)));
        assertEquals("4111 1111 1111 1111", text(add.cardNumberInput));
        assertEquals("3/" + year % 100, text(add.expiryDateInput));
        assertEquals("123", text(add.cvvInput));
        assertEquals("1000-001", text(add.postalCodeInput));
        assertTrue(add.addButton.isEnabled());
        // Tracked with where it happened: the add-card screen over the wallet.
        AnalyticsEvent scanned = ((AddCreditCardManager) add.getCallback()).getAnalyticsContext().events.get(0);
        assertEquals("Card Scanned", scanned.name);
        // The property "scan used" is the string true, and location is wallet because this test
        // built a WalletActivity first.
        assertEquals(Map.of("location", "wallet", "scan used", "true"), scanned.properties);
    }

    @Test
    public void aCardTypedInCardIosEntryScreenComesBackThroughCardIoToTheForm() {
        // Runs card.io's own activities under Robolectric: its scan screen, then its entry screen.
        // Each result is passed up by hand, since Robolectric does not deliver results between
        // activities.
        open();
        add.findViewById(R.id.add_card_camera).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        // Without a camera, card.io's screen opens its entry screen for a result and forwards that.
        Activity cardIo = Robolectric.buildActivity(CardIOActivity.class, scan.intent).setup().get();
        ShadowActivity.IntentForResult entry = shadowOf(cardIo).getNextStartedActivityForResult();
        Activity typed = Robolectric.buildActivity(DataEntryActivity.class, entry.intent).setup().get();
        // card.io numbers its fields from 100, the card number first.
        ((EditText) typed.findViewById(100)).setText("4111111111111111");
        ArrayList<View> done = new ArrayList<>();
        // The Done button is found by its visible text.
        typed.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        // Results are handed up in the order the app would see them: the entry screen's result
        // goes to card.io, then card.io's result goes to the add screen.
        shadowOf(cardIo).receiveResult(entry.intent, shadowOf(typed).getResultCode(), shadowOf(typed).getResultIntent());
        shadowOf(add).receiveResult(scan.intent, shadowOf(cardIo).getResultCode(), shadowOf(cardIo).getResultIntent());

        assertEquals("4111 1111 1111 1111", text(add.cardNumberInput));
        assertEquals("Card Scanned", ((AddCreditCardManager) add.getCallback()).getAnalyticsContext().events.get(0).name);
    }

    @Test
    public void leavingAFieldWithAWrongValueShowsItsMessage() {
        open();
        // Month 13 is invalid, so leaving the field toasts the expiry message. A two-digit CVV and
        // a one-character postal code each fail the same way below.
        type(R.id.add_card_expire_date, "13/40");
        leave(add.expiryDateInput);
        assertEquals(add.getString(R.string.AddCreditCard_Toast_ExpiryDateInvalid), ShadowToast.getTextOfLatestToast());
        type(R.id.add_card_cvv, "12");
        leave(add.cvvInput);
        assertEquals(add.getString(R.string.AddCreditCard_Toast_CvvInvalid), ShadowToast.getTextOfLatestToast());
        type(R.id.add_card_postal_code, "1");
        leave(add.postalCodeInput);
        assertEquals(add.getString(R.string.AddCreditCard_Toast_ZipCodeInvalid), ShadowToast.getTextOfLatestToast());
        // Three fields left with bad values give exactly three toasts.
        assertEquals(3, ShadowToast.shownToastCount());

        // An empty CVV is not reported, so leaving it raises no fourth toast.
        type(R.id.add_card_cvv, "");
        leave(add.cvvInput);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void aCardThatTheServerRefusesShowsItsReasonAndStaysInTheForm() {
        open();
        // The server refuses this number.
        fill("4111111111111112");
        add.addButton.performClick();
        // While the request is out, the button and the number field are disabled. After the
        // refusal both are enabled again and the typed number is kept.
        assertFalse(add.addButton.isEnabled());
        assertFalse(add.cardNumberInput.isEnabled());
        MainLooper.until("the server's answer", 5_000, () -> add.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("O número do cartão não é válido.", add.errorMessage.getText().toString());
        assertEquals(View.GONE, add.successMessage.getVisibility());
        assertEquals("4111 1111 1111 1112", text(add.cardNumberInput));
        assertTrue(add.cardNumberInput.isEnabled());
        assertTrue(add.addButton.isEnabled());
        // The server's inner card map stays empty.
        assertTrue(server.cards.values().iterator().next().isEmpty());
    }
}
