/*
 * Holds the one callback that setCallback stores; null means none is attached.
 */
package app.presentation.payment;

import app.ui.actor.CallbackSetter;

public class CallbackHolder<TCallback>
  implements CallbackSetter<TCallback>
{
  public TCallback callback;

  @Override
  public void setCallback(
    TCallback callback)
  {
    this.callback = callback;
  }
}
