/*
 * A LinearLayout base for wallet rows that only keeps a cover-button listener. It never calls or
 * clears the listener, and the listener interface declares no methods.
 */
package app.presentation.payment.wallet;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An item of the wallet's list.
 */
public class WalletItemView extends LinearLayout {
    public OnCoverButtonClickListener coverButtonListener;

    public WalletItemView(Context context) {
        super(context);
    }

    public void setOnCoverButtonClickListener(OnCoverButtonClickListener listener) {
        coverButtonListener = listener;
    }

    public interface OnCoverButtonClickListener {
    }
}
