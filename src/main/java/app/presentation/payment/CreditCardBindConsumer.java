/*
 * Carries a list position and its card view. When run against a WalletManager, it asks the manager
 * to bind that card into the view at that position.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;
import app.presentation.payment.widget.CreditCardView;

public final class CreditCardBindConsumer
  implements Consumer
{
  public final int position;
  public final CreditCardView card;

  public CreditCardBindConsumer(
    final int position,
    final CreditCardView card)
  {
    this.position = position;
    this.card = card;
  }

  @Override
  public final void accept(
    final Object presenter)
  {
    ((WalletManager) presenter).bindCreditCard(position, card);
  }
}
