// Stand-in for the barcode library's one-dimensional writer base: the quiet-zone margin.
package linearcode;

public abstract class LinearCodeFormat {
    public abstract int getMargin();
}
