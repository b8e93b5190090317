// Stand-in for the preferences data store: its entries in memory, its edit and its data flow.
package b0;

public final class PreferenceStore {
    private volatile b_2 current = new b_2();

    public final M8.Flow data = (collector, continuation) -> collector.collect(current, continuation);

    // Runs the transform on a copy, then keeps the copy, read-only.
    public synchronized b_2 edit(B8.Function2 transform, s8.Continuation continuation) {
        b_2 next = new b_2();
        next.a.putAll(current.a);
        transform.invoke(next, continuation);
        next.stored = true;
        return current = next;
    }
}
