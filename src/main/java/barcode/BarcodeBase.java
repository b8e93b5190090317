/*
 * Fixes the default margin at 9 for every one-dimensional barcode writer that subclasses this.
 */
package barcode;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public abstract class BarcodeBase extends OneDimensionalCodeWriter {
	@Override
	public final int getDefaultMargin() {
		return 9;
	}
}
