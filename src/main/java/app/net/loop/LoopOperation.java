/*
 * One step of the loop: given a LoopContext, it returns the Completable that does its work.
 */
package app.net.loop;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public interface LoopOperation extends Function<LoopContext, Completable> {
}
