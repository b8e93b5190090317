package app.cache.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import b0.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class StoreCollectorTest {
    private static final s8.Continuation DONE = result -> { };
    private final StoreCollector manager = new StoreCollector(new PreferenceStore());

    @Test
    public void storedStringComesBackUntilRemoved() {
        manager.setString("greeting", "hello", DONE);
        manager.setString("colour", "blue", DONE);
        for (int variant : new int[] {0, 1, 2, 3, -4}) {
            assertEquals("hello", StoreCollector.first(manager.read("greeting", variant), DONE));
        }
        assertEquals("hello", StoreCollector.first(manager.readValue("greeting"), DONE));
        assertEquals(Map.of("greeting", "hello", "colour", "blue"), StoreCollector.collect(manager, null, DONE));
        assertEquals(Map.of("colour", "blue"), StoreCollector.collect(manager, Set.of("colour", "size"), DONE));
        manager.remove(List.of("greeting"), DONE);
        manager.remove(List.of(), DONE);
        assertEquals(Map.of("colour", "blue"), StoreCollector.collect(manager, null, DONE));
        manager.remove(null, DONE);
        assertEquals(Map.of(), StoreCollector.collect(manager, null, DONE));
    }

    @Test
    public void suspendedDownstreamResumesTheCaller() {
        manager.setString("greeting", "hello", DONE);
        List<Object> outcomes = new ArrayList<>();
        s8.Continuation[] held = new s8.Continuation[1];
        M8.FlowCollector suspending = (value, continuation) -> {
            held[0] = continuation;
            return t8.CoroutineSingletons.COROUTINE_SUSPENDED;
        };
        RuntimeException failure = new IllegalStateException();
        for (M8.Flow flow : List.of(manager.read("greeting", 0), manager.read("greeting", 1), manager.read("greeting", 2), manager.readValue("greeting"))) {
            assertSame(t8.CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect(suspending, outcomes::add));
            held[0].resumeWith(kotlin.Unit.INSTANCE);
            flow.collect(suspending, outcomes::add);
            held[0].resumeWith(kotlin.ResultKt.createFailure(failure));
            assertEquals(kotlin.Unit.INSTANCE, outcomes.get(0));
            assertSame(failure, assertThrows(IllegalStateException.class, () -> L2.l_2.E(outcomes.get(1))));
            outcomes.clear();
        }
    }
}
