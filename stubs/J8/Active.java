// Stand-in for kotlinx.coroutines' cancellable continuation's active state marker.
package J8;

public final class Active {
    public static final Active INSTANCE = new Active();

    @Override
    public String toString() {
        return "Active";
    }
}
