package app.logic.card.add;

import android.text.TextUtils;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import app.analytics.location.LocationReporter;
import app.auth.AuthenticationActor;
import app.core.common.model.event.AnalyticsContext;
import app.messages.CardResponse;
import app.session.AbstractSessionManager;
import app.session.CardRequestParams;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.flow.BasePresenter;
import app.util.Utils;

/**
 * The add-card screen's presenter. It keeps what was typed or scanned, lets the card go once each
 * field holds a well-formed value, and sends it to the server through the card session. An empty
 * field is not invalid, only missing: the screen warns only of a value that is wrong.
 */
public class AddCreditCardManager extends BasePresenter<AuthenticationActor, ChildManager, AddCreditCardView>
        implements AddCreditCardView.Callback {
    public final AbstractSessionManager<?> session;
    public final Scheduler mainThread;
    /**
     * Its events tell the screens open, and that this screen scans cards.
     */
    public final AnalyticsContext analyticsContext = new AnalyticsContext(new LocationReporter(AnalyticsContext.SCREENS, true));
    public AddCreditCardView view;
    public String cardNumber;
    public String expiryDate;
    public String cvv;
    public String postalCode;
    public String cardHolderName;
    public String cardHolderEmail;
    public String cardHolderDni;
    public boolean skipped;
    /**
     * The card request on its way; null while none is.
     */
    public Disposable task;

    public AddCreditCardManager(PresenterContext<AuthenticationActor, ChildManager> environment,
                                AbstractSessionManager<?> session) {
        super(environment);
        this.session = session;
        mainThread = Schedulers.from(environment.scheduler::post);
    }

    public void attach(AddCreditCardView view) {
        this.view = view;
        clear();
    }

    public void detach() {
        if (task != null) {
            task.dispose();
        }
    }

    public AnalyticsContext getAnalyticsContext() {
        return analyticsContext;
    }

    /**
     * The number is kept as its digits and shown in groups of four.
     */
    public void onCardNumberChanged(String number) {
        cardNumber = number == null ? null : number.replaceAll("\\D", "");
        view.setCardNumber(text(cardNumber).replaceAll("(\\d{4})(?=\\d)", "$1 "));
        refresh();
    }

    public void onExpiryDateChanged(String date) {
        expiryDate = date;
        view.setExpiryDate(date);
        refresh();
    }

    public void onCvvChanged(String cvv) {
        this.cvv = Utils.normalize(cvv);
        view.setCvv(text(this.cvv));
        refresh();
    }

    /**
     * Shows postalCode, which the caller has set.
     */
    public void onPostalCodeChanged() {
        view.setPostalCodeState(text(postalCode), true, getStrings().postalCodeInput());
        refresh();
    }

    /**
     * Add is offered while no card is on its way and the card can be sent.
     */
    public void refresh() {
        view.setAddButtonEnabled(task == null && cardNumber != null && cardNumber.length() >= 13
                && cardNumber.length() <= 19 && expiryDate != null && cvv != null && postalCode != null
                && isExpiryDateValid() && isCvvValid() && isPostalCodeValid());
    }

    /**
     * M/YY or MM/YY, the month not past.
     */
    public boolean isExpiryDateValid() {
        if (expiryDate == null) {
            return true;
        }
        if (!expiryDate.matches("(0?[1-9]|1[0-2])/\\d\\d")) {
            return false;
        }
        String[] parts = expiryDate.split("/");
        Calendar now = Calendar.getInstance();
        return (2000 + Integer.parseInt(parts[1])) * 12 + Integer.parseInt(parts[0])
                >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    public boolean isCvvValid() {
        return cvv == null || cvv.matches("\\d{3,4}");
    }

    public boolean isPostalCodeValid() {
        return postalCode == null || postalCode.matches("[A-Za-z0-9 -]{3,10}");
    }

    public void showError(AddCreditCardView.Error error) {
        view.showValidationError(error);
    }

    public void scanCard() {
        logEvent(true, "cameraClicked");
        view.launchCardScanner();
    }

    /**
     * Sends the card: the number, expiry, CVV, postal code, e-mail and DNI as lines of extraData,
     * the holder's name as the note.
     */
    public void addCard() {
        logEvent(true, "addClicked");
        view.showMessage(null, false);
        CardRequestParams params = new CardRequestParams();
        params.extraData = TextUtils.join("\n", new String[] {cardNumber, expiryDate, cvv, postalCode,
                text(cardHolderEmail), text(cardHolderDni)});
        params.note = cardHolderName;
        task = session.sendCardRequest(null, params, null).observeOn(mainThread).subscribe(this::onAnswer, error -> {
            logEvent(false, "cardNotSent", error);
            onAnswer(new CardResponse());
        });
        setBusy(true);
    }

    /**
     * An added card clears the form for the next one; a refused card keeps it.
     */
    public void onAnswer(CardResponse answer) {
        task = null;
        setBusy(false);
        if (answer.card != null) {
            clear();
            view.clearCardNumberField();
            view.showMessage(getStrings().cardAddedSuccessfully(), true);
        } else {
            view.showMessage(answer.error != null ? answer.error : getStrings().errorAddingCard(), false);
        }
    }

    public void cancel() {
        logEvent(true, "addCancelled");
        detach();
        task = null;
        setBusy(false);
    }

    public void setBusy(boolean busy) {
        view.setFieldsEnabled(!busy);
        view.setProgressVisible(busy);
        refresh();
    }

    public void clear() {
        cardNumber = expiryDate = cvv = postalCode = cardHolderName = cardHolderEmail = cardHolderDni = null;
        view.setCardNumber("");
        view.setExpiryDate(null);
        view.setCvv("");
        view.setCardHolderName("", true);
        view.setCardHolderEmail("", true);
        view.setCardHolderDni("", true);
        view.setSkipButtonVisible(true);
        onPostalCodeChanged();
    }

    /**
     * Completed is true when the card step is done with (skipped), false when the driver went back.
     */
    public void finish(boolean completed) {
        logEvent(false, "finish", completed, skipped);
        view.finish();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
