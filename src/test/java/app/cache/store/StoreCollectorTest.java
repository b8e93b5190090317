/*
 * Tests StoreCollector over a preferences data store by calling its suspend-style methods from
 * Java with an explicit completion continuation. The first test stores two strings. It checks that
 * every read variant and readValue return the stored string, that collect filters by a key set,
 * and that remove drops the listed keys, nothing for an empty list and everything for null. The
 * second test gives each flow a collector that suspends. It then checks that resuming completes
 * the caller's continuation with Unit, or with the very same failure.
 */
package app.cache.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.datastore.preferences.core.PreferenceDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class StoreCollectorTest {
    /** A completion that hands each outcome to the sink; the example uses it too. */
    public static Continuation<Object> completion(Consumer<Object> sink) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                sink.accept(result);
            }
        };
    }

    /**
     * DONE ignores every outcome, so the first test relies on each call returning its value
     * directly instead of suspending.
     */
    private static final Continuation<Object> DONE = completion(result -> { });
    private final StoreCollector manager = new StoreCollector(new PreferenceDataStore());

    @Test
    public void storedStringComesBackUntilRemoved() {
        manager.setString("greeting", "hello", DONE);
        manager.setString("colour", "blue", DONE);
        // The array includes -4 to show that a variant outside 0 to 3 still reads the stored
        // string.
        for (int variant : new int[] {0, 1, 2, 3, -4}) {
            assertEquals("hello", StoreCollector.first(manager.read("greeting", variant), DONE));
        }
        assertEquals("hello", StoreCollector.first(manager.readValue("greeting"), DONE));
        assertEquals(Map.of("greeting", "hello", "colour", "blue"), StoreCollector.collect(manager, null, DONE));
        // The filter names colour and size; size was never stored, so it is simply absent and only
        // colour comes back.
        assertEquals(Map.of("colour", "blue"), StoreCollector.collect(manager, Set.of("colour", "size"), DONE));
        manager.remove(List.of("greeting"), DONE);
        // An empty list removes nothing, while a null list, below, clears every remaining key.
        manager.remove(List.of(), DONE);
        assertEquals(Map.of("colour", "blue"), StoreCollector.collect(manager, null, DONE));
        manager.remove(null, DONE);
        assertEquals(Map.of(), StoreCollector.collect(manager, null, DONE));
    }

    @Test
    public void suspendedDownstreamResumesTheCaller() {
        manager.setString("greeting", "hello", DONE);
        List<Object> outcomes = new ArrayList<>();
        Continuation[] held = new Continuation[1];
        // Stores the continuation it is given and reports suspension, so the test can resume the
        // flow by hand afterwards.
        FlowCollector<Object> suspending = (value, continuation) -> {
            held[0] = continuation;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        };
        RuntimeException failure = new IllegalStateException();
        for (Flow flow : List.of(manager.read("greeting", 0), manager.read("greeting", 1), manager.read("greeting", 2), manager.readValue("greeting"))) {
            // Collection must suspend rather than finish, because the downstream collector
            // suspended on the first emitted value.
            assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect(suspending, completion(outcomes::add)));
            held[0].resumeWith(kotlin.Unit.INSTANCE);
            // A second run of the same flow is resumed with a failure, which must reach that run's
            // completion.
            flow.collect(suspending, completion(outcomes::add));
            held[0].resumeWith(kotlin.ResultKt.createFailure(failure));
            // Outcomes arrive in run order: Unit from the first resume, then the failure, which
            // must unwrap to the same exception instance.
            assertEquals(kotlin.Unit.INSTANCE, outcomes.get(0));
            assertSame(failure, assertThrows(IllegalStateException.class, () -> kotlin.ResultKt.throwOnFailure(outcomes.get(1))));
            outcomes.clear();
        }
    }
}
