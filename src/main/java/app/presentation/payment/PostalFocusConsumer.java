/*
 * Reacts to focus changes on the postal code field. It logs each change and, when focus leaves,
 * shows an invalid-postal-code error if the manager rejects the current code.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;

public final class PostalFocusConsumer
  implements Consumer
{
  public final boolean focused;

  public PostalFocusConsumer(
    final boolean focused)
  {
    this.focused = focused;
  }

  @Override
  public final void accept(
    final Object callback)
  {
    AddCreditCardManager presenter =
      (AddCreditCardManager) callback;

    presenter.
      logEvent(
        true,
        "postalOnFocusChanged",
        focused);

    // Gaining focus never shows the error. Example: focused false with an invalid code shows it,
    // while focused true does not.
    if (!focused &&
          !presenter.
            isPostalCodeValid())
    {
      presenter.
        showError(
          AddCreditCardView.Error.POSTAL_CODE_INVALID);
    }
  }
}
