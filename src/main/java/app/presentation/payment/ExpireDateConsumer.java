/*
 * Normalizes a typed expiry date with Utils.normalize, logs an expireDateChanged event, and passes
 * the normalized text to the add-card manager.
 */
package app.presentation.payment;

import app.util.Utils;
import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;

public final class ExpireDateConsumer
  implements Consumer
{
  public final String expireDate;

  public ExpireDateConsumer(
    final String expireDate)
  {
    this.expireDate = expireDate;
  }

  @Override
  public final void accept(
    final Object callback)
  {
    // Only the normalized text reaches onExpiryDateChanged; the raw value stays in expireDate.
    String clearExpireDate =
      Utils.
        normalize(
          expireDate);

    AddCreditCardManager presenter =
      (AddCreditCardManager) callback;

    presenter.
      logEvent(
        true,
        "expireDateChanged");

    presenter.
      onExpiryDateChanged(
        clearExpireDate);
  }
}
