package app.logic.card.add;

/**
 * The add-card screen as its presenter drives it.
 */
public interface AddCreditCardView {
    void onLoadingChanged(boolean isLoading);

    void setAddButtonEnabled(boolean isEnabled);

    void setCardNumber(String number);

    /**
     * Puts the focus, with the keyboard, on the card number.
     */
    void clearCardNumberField();

    void setExpiryDate(String expiryDate);

    void setCvv(String cvv);

    void setCardHolderEmail(String email, boolean visible);

    void setCardHolderName(String name, boolean visible);

    void setPostalCodeState(String code, boolean visible, String hint);

    void setCardHolderDni(String dni, boolean visible);

    /**
     * False disables every field.
     */
    void setFieldsEnabled(boolean enabled);

    void launchCardScanner();

    /**
     * Null hides the message.
     */
    void showMessage(String message, boolean isSuccess);

    void showValidationError(Error error);

    void setSkipButtonVisible(boolean visible);

    void setProgressVisible(boolean visible);

    /**
     * Leaves the screen.
     */
    void finish();

    interface Callback {
    }

    /**
     * The screen names each by its position: keep the order.
     */
    enum Error {
        EXPIRY_DATE_INVALID,
        CVV_INVALID,
        POSTAL_CODE_INVALID
    }
}
