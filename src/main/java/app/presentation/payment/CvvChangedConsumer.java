/*
 * Hands a new CVV to the add-card manager after logging a cvvChanged event; the text is passed on
 * as given, while ExpireDateConsumer normalizes its text.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;

public final class CvvChangedConsumer
  implements Consumer
{
  public final String cvv;

  public CvvChangedConsumer(
    final String cvv)
  {
    this.cvv = cvv;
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
        "cvvChanged");

    presenter.
      onCvvChanged(
        cvv);
  }
}
