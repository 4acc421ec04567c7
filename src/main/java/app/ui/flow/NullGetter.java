/*
 * A single shared, stateless provider whose get always returns null.
 */
package app.ui.flow;

import app.function.ValueProvider;

public final class NullGetter implements ValueProvider
{
	public static final NullGetter instance;

	@Override public final Object get()
	{
		return null;
	}

	static
	{
		instance = new NullGetter();
	}
}
