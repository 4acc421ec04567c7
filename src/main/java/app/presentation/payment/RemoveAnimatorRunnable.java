/*
 * Removes the given animator from the activity's runningAnimators set. WalletBaseActivity attaches
 * it to each margin animator through an AnimatorEndListener.
 */
package app.presentation.payment;

import android.animation.ValueAnimator;

public final class RemoveAnimatorRunnable implements Runnable {

    public final WalletBaseActivity activity;

    public final ValueAnimator animator;

    public RemoveAnimatorRunnable(WalletBaseActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public final void run() {
        activity.runningAnimators.remove(animator);
    }
}
