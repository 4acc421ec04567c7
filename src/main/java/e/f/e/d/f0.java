package e.f.e.d;

import io.reactivex.Observable;

/**
 * An order that its controllers follow.
 */
public interface f0 {
    Observable G();
}
