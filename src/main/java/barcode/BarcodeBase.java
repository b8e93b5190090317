package barcode;

import linearcode.LinearCodeFormat;

public abstract class BarcodeBase extends LinearCodeFormat {
	/**
	 * The margin is fixed at 9 and final, so subclasses cannot change it.
	 */
	@Override
	public final int getMargin() {
		return 9;
	}
}
