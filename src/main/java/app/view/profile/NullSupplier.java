package app.view.profile;

import app.function.ValueProvider;

/**
 * Always supplies null. It unbinds the license error popup's value when the popup hides.
 */
public final class NullSupplier implements ValueProvider {

	public static final NullSupplier INSTANCE = new NullSupplier();

	@Override
	public final Object get() {

		return null;
	}
}
