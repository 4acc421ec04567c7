/*
 * Screen for entering or scanning a payment card. It implements AddCreditCardView for an
 * AddCreditCardManager presenter, which onCreate builds and attaches and onDestroy detaches. Each
 * EditText is wrapped in an EditTextField whose value listener, built with this activity, carries
 * edits onward. The presenter pushes state back through the set methods. Card scanning starts in
 * launchCardScanner, and onActivityResult feeds each scanned field into the same presenter
 * handlers that manual input uses. Every path that reaches the presenter reads it from the
 * callback holder and does nothing when it is null.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.core.client.android.presentation.AddCardClickHandler;
import app.presentation.payment.CardHolderNameInputConsumer;
import app.core.client.android.presentation.BackNavigation;
import app.presentation.payment.AppProgressDialog;
import app.core.client.android.presentation.CameraClickListener;
import app.core.client.android.presentation.CardHolderDniChangeListener;
import app.core.client.android.presentation.CardNumberChangeListener;
import app.presentation.payment.CardHolderEmailInputConsumer;
import app.core.client.android.presentation.CvvFocusListener;
import app.presentation.payment.CvvInputConsumer;
import app.core.client.android.presentation.ExpiryDateChangeListener;
import app.presentation.payment.ExpiryDateFocusListener;
import app.core.client.android.presentation.PostalCodeChangeListener;
import app.core.client.android.presentation.PostalCodeFocusListener;
import app.presentation.payment.BaseActivity;
import app.core.client.android.presentation.ProgressCancelCallback;
import app.core.client.android.presentation.SkipCardClickHandler;
import app.presentation.util.ActivityUtils;
import app.session.AbstractSessionManager;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;
import app.core.common.model.analytics.AnalyticsTracker;
import app.core.common.model.event.AnalyticsContext;
import app.core.common.model.input.InputField;
import app.ui.actor.ChildManager;
import app.core.ui.widget.field.BaseField;
import app.core.ui.widget.field.EditTextField;
import app.android.listener.SafeClickListener;
import app.util.Utils;

import et.com.lole.ethiopia.driver.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class AddCreditCardActivity
        extends
            BaseActivity<AbstractSessionManager, ChildManager, AddCreditCardView.Callback>
        implements
            AddCreditCardView {

    public static final int DEFAULT_MODE = 0;

    /**
     * Must match the check in onActivityResult, which only reacts to this code.
     */
    private static final int SCAN_CARD_ACTIVITY_REQUEST_CODE = 1;

    /**
     * Each EditText is paired with an InputField wrapper built in onCreate. Values are written
     * through the wrapper, and the raw EditText is used for caret and hint work.
     */
    public EditText cardNumberInput;
    public EditText expiryDateInput;
    public EditText cvvInput;
    public EditText postalCodeInput;
    public EditText cardHolderNameInput;
    public EditText cardHolderEmailInput;
    public EditText cardHolderDniInput;
    public InputField cardNumberField;
    public InputField expiryDateField;
    public InputField cvvField;
    public InputField postalCodeField;
    public InputField cardHolderNameField;
    public InputField cardHolderEmailField;
    public InputField cardHolderDniField;
    public View skipButton;
    public Button addButton;
    public TextView successMessage;
    public TextView errorMessage;

    /**
     * Built on the first setProgressVisible(true) and reused after that.
     */
    public AppProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setContentLayout(this, R.layout.add_credit_card);
        ActivityUtils.initToolbar(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityUtils.setHomeIcon(this, R.drawable.ic_header_back_arrow_a);

        // The keyboard starts hidden. clearCardNumberField switches it to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        cardNumberInput = findViewById(R.id.add_card_number);
        cardNumberField = new EditTextField(cardNumberInput);
        ((BaseField) cardNumberField).valueListener = new CardNumberChangeListener(this);

        expiryDateInput = findViewById(R.id.add_card_expire_date);
        // Only the expiry, CVV and postal code inputs get focus listeners; the other inputs only
        // have value listeners.
        expiryDateInput.setOnFocusChangeListener(new ExpiryDateFocusListener(this));
        expiryDateField = new EditTextField(expiryDateInput);
        ((BaseField) expiryDateField).valueListener = new ExpiryDateChangeListener(this);

        cvvInput = findViewById(R.id.add_card_cvv);
        cvvInput.setOnFocusChangeListener(new CvvFocusListener(this));
        cvvField = new EditTextField(cvvInput);
        ((BaseField) cvvField).valueListener = new CvvInputConsumer(this);

        postalCodeInput = findViewById(R.id.add_card_postal_code);
        postalCodeInput.setOnFocusChangeListener(new PostalCodeFocusListener(this));
        postalCodeField = new EditTextField(postalCodeInput);
        ((BaseField) postalCodeField).valueListener = new PostalCodeChangeListener(this);

        cardHolderNameInput = findViewById(R.id.add_card_card_holder_name);
        cardHolderNameField = new EditTextField(cardHolderNameInput);
        ((BaseField) cardHolderNameField).valueListener = new CardHolderNameInputConsumer(this);

        cardHolderEmailInput = findViewById(R.id.add_card_card_holder_email);
        cardHolderEmailField = new EditTextField(cardHolderEmailInput);
        ((BaseField) cardHolderEmailField).valueListener = new CardHolderEmailInputConsumer(this);

        cardHolderDniInput = findViewById(R.id.add_card_card_holder_dni);
        cardHolderDniField = new EditTextField(cardHolderDniInput);
        ((BaseField) cardHolderDniField).valueListener = new CardHolderDniChangeListener(this);

        addButton = findViewById(R.id.add_card_add_button);
        addButton.setOnClickListener(new SafeClickListener(new AddCardClickHandler(this)));

        skipButton = findViewById(R.id.add_card_skip_button);
        skipButton.setOnClickListener(new SafeClickListener(new SkipCardClickHandler(this)));

        successMessage = findViewById(R.id.add_card_message_success);
        errorMessage = findViewById(R.id.add_card_message_error);

        // Forced visible whatever the layout sets, then wired to CameraClickListener.
        findViewById(R.id.add_card_camera).setVisibility(View.VISIBLE);
        findViewById(R.id.add_card_camera).setOnClickListener(new CameraClickListener(this));

        // The presenter is stored in the callback holder before attach(this), so the holder
        // already returns it during and after attaching.
        AddCreditCardManager presenter =
                new AddCreditCardManager(LauncherActivity.environment, LauncherActivity.session);
        getCallbackHolder().setCallback(presenter);
        presenter.attach(this);
    }

    /**
     * Assumes the callback is still the AddCreditCardManager set in onCreate; the cast fails for
     * any other type. Detach runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ((AddCreditCardManager) getCallback()).detach();
        super.onDestroy();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void setAddButtonEnabled(boolean isEnabled) {
        addButton.setEnabled(isEnabled);
    }

    /**
     * Skips the write when the text is already equal, which keeps the caret where it is. A caret
     * at the end is marked -1 so it follows the new end: caret 6 at the end of "4111 1" becomes 7
     * after "4111 11". A caret in the middle keeps its index.
     */
    @Override
    public void setCardNumber(String number) {
        if (!cardNumberInput.getText().toString().equals(number)) {
            int selection = cardNumberInput.getSelectionStart();
            if(selection == cardNumberInput.getText().length()) {
                selection = -1;
            }
            ((BaseField) cardNumberField).setValue(number);
            selection = selection == -1
                    ? cardNumberInput.getText().length()
                    : selection;
            cardNumberInput.setSelection(selection, selection);
        }
    }

    /**
     * Focuses the card number field and requests the soft keyboard. The text itself is not changed
     * here.
     */
    @Override
    public void clearCardNumberField() {
        ((BaseField) cardNumberField).focus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Uses the same caret handling as setCardNumber, but rewrites even when the value is
     * unchanged. Null becomes an empty string.
     */
    @Override
    public void setExpiryDate(String expiryDate) {
        int selection = expiryDateInput.getSelectionStart();
        if(selection == expiryDateInput.getText().length()) {
            selection = -1;
        }
        expiryDate = expiryDate == null ? "" : expiryDate;
        ((BaseField) expiryDateField).setValue(expiryDate);
        selection = selection == -1
                ? expiryDateInput.getText().length()
                : selection;
        expiryDateInput.setSelection(selection, selection);
    }

    public final void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void setCvv(String cvv) {
        ((BaseField) cvvField).setValue(cvv);
        moveCursorToEnd(cvvInput);
    }

    @Override
    public void setCardHolderEmail(String email, boolean visible) {
        ((BaseField) cardHolderEmailField).setValue(email);
        cardHolderEmailField.setVisible(visible);
        moveCursorToEnd(cardHolderEmailInput);
    }

    @Override
    public void setCardHolderName(String name, boolean visible) {
        ((BaseField) cardHolderNameField).setValue(name);
        cardHolderNameField.setVisible(visible);
        moveCursorToEnd(cardHolderNameInput);
    }

    /**
     * The hint is set on the wrapper's underlying view, which must be an EditText for the cast to
     * work.
     */
    @Override
    public void setPostalCodeState(String code, boolean visible, String hint) {
        ((BaseField) postalCodeField).setValue(code);
        ((EditText) ((BaseField) postalCodeField).view).setHint(hint);
        postalCodeField.setVisible(visible);
        moveCursorToEnd(postalCodeInput);
    }

    @Override
    public void setCardHolderDni(String dni, boolean visible) {
        ((BaseField) cardHolderDniField).setValue(dni);
        cardHolderDniField.setVisible(visible);
        moveCursorToEnd(cardHolderDniInput);
    }

    /**
     * Switches all seven inputs together; the buttons are handled separately.
     */
    @Override
    public void setFieldsEnabled(boolean enabled) {
        cardNumberField.setEnabled(enabled);
        expiryDateField.setEnabled(enabled);
        cvvField.setEnabled(enabled);
        postalCodeField.setEnabled(enabled);
        cardHolderNameField.setEnabled(enabled);
        cardHolderEmailField.setEnabled(enabled);
        cardHolderDniField.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whether a scan is applied depends on the request code and on the scan-result extra being
        // present; resultCode is not checked.
        if (requestCode == SCAN_CARD_ACTIVITY_REQUEST_CODE) {
            if ((data != null) && data.hasExtra("io.card.payment.scanResult")) {

                Object analyticsCallback = getCallbackHolder().callback;
                if (analyticsCallback != null) {
                    AnalyticsContext analytics = ((AddCreditCardManager) analyticsCallback).getAnalyticsContext();
                    AnalyticsTracker.track(analytics, "Card Scanned");
                }

                CreditCard result = data.getParcelableExtra("io.card.payment.scanResult");

                // Each field is logged as changed and then passed to the presenter handler for
                // that field.
                Object numberCallback = getCallbackHolder().callback;
                if (numberCallback != null) {
                    String cardNumber = result.cardNumber;
                    AddCreditCardManager presenter = (AddCreditCardManager) numberCallback;
                    presenter.logEvent(true, "numberChanged");
                    presenter.onCardNumberChanged(cardNumber);
                }

                // The expiry is applied only when the scanner reports it valid.
                if (result.isExpiryValid()) {
                    Object expiryCallback = getCallbackHolder().callback;
                    if (expiryCallback != null) {
                        // Neither part is zero-padded. Month 3 with a year ending in 07 gives year
                        // % 100 = 7, so the result is "3/7".
                        String month = Integer.toString(result.expiryMonth);
                        String year = Integer.toString(result.expiryYear % 100);
                        String expiryDate = month + "/" + year;
                        AddCreditCardManager presenter = (AddCreditCardManager) expiryCallback;
                        presenter.logEvent(true, "expireDateChanged");
                        presenter.onExpiryDateChanged(expiryDate);
                    }
                }

                String cvv = result.cvv;
                // A CVV the scanner did not return is left alone.
                if (cvv != null) {
                    Object cvvCallback = getCallbackHolder().callback;
                    if (cvvCallback != null) {
                        AddCreditCardManager presenter = (AddCreditCardManager) cvvCallback;
                        presenter.logEvent(true, "cvvChanged");
                        presenter.onCvvChanged(cvv);
                    }
                }

                String zipCode = result.postalCode;
                if (zipCode != null) {
                    Object zipCallback = getCallbackHolder().callback;
                    if (zipCallback != null) {
                        AddCreditCardManager presenter = (AddCreditCardManager) zipCallback;
                        presenter.logEvent(true, "postalCodeChanged");
                        // Unlike the other fields, the postal code is written straight to the
                        // presenter's field, after Utils.normalize, and onPostalCodeChanged takes
                        // no argument.
                        presenter.postalCode = Utils.normalize(zipCode);
                        presenter.onPostalCodeChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the presenter. It returns true even when there is
        // no presenter, so the default up handling does not run.
        if (item.getItemId() == android.R.id.home) {
            Object callback = getCallbackHolder().callback;
            if (callback != null) {
                BackNavigation.INSTANCE.navigateBack(callback);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so the default finish does not happen here. Back handling goes only
     * through BackNavigation and is skipped when there is no presenter.
     */
    @Override
    public void onBackPressed() {
        Object callback = getCallbackHolder().callback;
        if (callback != null) {
            BackNavigation.INSTANCE.navigateBack(callback);
        }
    }

    @Override
    public void launchCardScanner() {
        Intent intent = new Intent(this, CardIOActivity.class);

        // Manual entry is suppressed and the card.io logo hidden. Expiry is scanned but not
        // required; CVV and postal code are not required.
        intent.putExtra("io.card.payment.suppressManual", true);
        intent.putExtra("io.card.payment.keepApplicationTheme", true);
        intent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        intent.putExtra("io.card.payment.requireExpiry", false);
        intent.putExtra("io.card.payment.scanExpiry", true);
        intent.putExtra("io.card.payment.requireCVV", false);
        intent.putExtra("io.card.payment.requirePostalCode", false);
        intent.putExtra("io.card.payment.hideLogo", true);

        startActivityForResult(intent, SCAN_CARD_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Null hides both labels. Otherwise only the label that matches isSuccess is shown and given
     * the text.
     */
    @Override
    public void showMessage(String message, boolean isSuccess) {

        if(message==null){
            successMessage.setVisibility(View.GONE);
            errorMessage.setVisibility(View.GONE);

        }else {
            successMessage.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            errorMessage.setVisibility(isSuccess ?  View.GONE : View.VISIBLE);

            TextView target = isSuccess ? successMessage : errorMessage;
            target.setText(message);
        }
    }

    @Override
    public void showValidationError(AddCreditCardView.Error error) {
        int messageId = 0;
        // Maps by ordinal, so the messages follow the declaration order of the Error constants: 0
        // expiry, 1 CVV, 2 zip code. Reordering the enum changes which text each error shows.
        switch (error.ordinal()) {
            case 0:
                messageId = R.string.AddCreditCard_Toast_ExpiryDateInvalid;
                break;
            case 1:
                messageId = R.string.AddCreditCard_Toast_CvvInvalid;
                break;
            case 2:
                messageId = R.string.AddCreditCard_Toast_ZipCodeInvalid;
                break;
        }

        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSkipButtonVisible(boolean visible) {
        skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog cannot be cancelled by the user and carries a ProgressCancelCallback. Hiding only
     * dismisses it and keeps the instance, so later calls reuse the same dialog and message.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if(visible) {
            if(progressDialog == null) {
                progressDialog = new AppProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.cancelCallback = new ProgressCancelCallback(this);
                progressDialog.setMessage(getString(R.string.AddCreditCard_Progress));
            }

            progressDialog.show(this);

        } else {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
