/*
 * Lets a caller hand this object a callback of type TCallback.
 */
package app.ui.actor;

public interface CallbackSetter<TCallback> {
    void setCallback(TCallback callback);
}
