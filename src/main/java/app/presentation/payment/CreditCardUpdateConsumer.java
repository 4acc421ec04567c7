/*
 * Re-binds the wallet row at a position, but only when the manager reports that row as a credit
 * card.
 */
package app.presentation.payment;

import android.view.View;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;
import app.logic.wallet.model.WalletItem;
import app.presentation.payment.widget.CreditCardView;

public final class CreditCardUpdateConsumer
  implements Consumer
{
  public final WalletBaseActivity activity;
  public final int position;

  public CreditCardUpdateConsumer(
    final WalletBaseActivity activity,
    final int position)
  {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void accept(
    final Object callback)
  {
    WalletManager presenter = (WalletManager) callback;
    WalletItem.WalletItemType type = presenter.getItemType(position);
    // The view is taken by child index from walletList before the type is checked.
    View view = activity.walletList.getChildAt(position);
    // Other item types are skipped, so the cast to CreditCardView only happens for credit card
    // rows.
    if (type == WalletItem.WalletItemType.CREDIT_CARD)
      presenter.bindCreditCard(position, (CreditCardView) view);
  }
}
