// Stand-in for the preferences data store: its entries in memory, its edit and its data flow.
package b0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class PreferenceStore {
    private volatile b_2 current = new b_2();

    public final Flow data = (collector, continuation) -> collector.emit(current, continuation);

    // Runs the transform on a copy, then keeps the copy, read-only.
    public synchronized b_2 edit(Function2 transform, Continuation continuation) {
        b_2 next = new b_2();
        next.a.putAll(current.a);
        transform.invoke(next, continuation);
        next.stored = true;
        return current = next;
    }
}
