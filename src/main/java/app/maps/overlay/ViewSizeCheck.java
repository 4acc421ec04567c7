/*
 * Stateless predicate, shared through INSTANCE, that is true only when a view has both a non-zero
 * height and a non-zero width.
 */
package app.maps.overlay;

import android.view.View;

import core.function.Predicate;

public final class ViewSizeCheck implements Predicate {
    public static final ViewSizeCheck INSTANCE = new ViewSizeCheck();

    @Override
    public final boolean test(Object viewObject) {
        View view = (View) viewObject;
        return (view.getHeight() != 0) && (view.getWidth() != 0);
    }
}
