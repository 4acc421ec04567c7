package app.util;

import android.view.View;

public final class Utils {
    /**
     * The text without surrounding blanks; null for a missing or blank text.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Whether the text has more than blanks.
     */
    public static boolean hasText(String text) {
        return normalize(text) != null;
    }

    /**
     * Hidden means GONE, so a hidden view takes no space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
