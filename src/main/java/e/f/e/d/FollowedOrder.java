package e.f.e.d;

import io.reactivex.Observable;

/**
 * An order that its controllers follow.
 */
public interface FollowedOrder {
    Observable versions();
}
