package app.ui.flow;

import j.b.a;
import j.b.a0.g_2;

public final class ToHandleFunction implements g_2
{
	public static final ToHandleFunction instance;

	/**
	 * The result does not depend on the incoming value; every call returns a.h().
	 */
	@Override public final Object a(Object value)
	{
		RouteContext context = (RouteContext) value;
		return a.h();
	}

	static
	{
		instance = new ToHandleFunction();
	}
}
