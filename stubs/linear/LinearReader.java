// Stand-in for the barcode library's one-dimensional reader base.
package linear;

public abstract class LinearReader {
}
