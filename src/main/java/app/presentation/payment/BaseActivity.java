package app.presentation.payment;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

/**
 * A screen that talks to its presenter, the callback held in its CallbackHolder.
 */
public abstract class BaseActivity<TActor extends Actor, TChildManager extends ChildManager, TCallback> extends AppCompatActivity {
    public final CallbackHolder<TCallback> callbackHolder = new CallbackHolder<>();

    public CallbackHolder<TCallback> getCallbackHolder() {
        return callbackHolder;
    }

    public TCallback getCallback() {
        return callbackHolder.callback;
    }
}
