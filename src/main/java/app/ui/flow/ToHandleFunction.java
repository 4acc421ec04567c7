package app.ui.flow;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class ToHandleFunction implements Function
{
	public static final ToHandleFunction instance;

	/**
	 * The result does not depend on the incoming value; every call returns Completable.complete().
	 */
	@Override public final Object apply(Object value)
	{
		RouteContext context = (RouteContext) value;
		return Completable.complete();
	}

	static
	{
		instance = new ToHandleFunction();
	}
}
