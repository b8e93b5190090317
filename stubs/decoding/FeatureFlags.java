// Stand-in for the barcode library's switch between fresh and shared reader exceptions.
package decoding;

public final class FeatureFlags {
    public static boolean freshExceptions;
}
