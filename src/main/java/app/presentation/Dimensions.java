package app.presentation;

import android.content.Context;

public final class Dimensions {
    /**
     * The pixels of the screen for the density-independent pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
