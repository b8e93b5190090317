// Stand-in for the background-work library's work request: its id `a`, the worker class and its input; its builder with tags `d`, the work spec `c` with its input `e`, and a() to build.
package androidx.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class WorkRequest {
    public final UUID a = UUID.randomUUID();
    public final Class<? extends Worker> worker;
    public final Data input;

    WorkRequest(Class<? extends Worker> worker, Data input) {
        this.worker = worker;
        this.input = input;
    }

    public abstract static class Builder {
        public final Set<String> d = new HashSet<>();
        public final Spec c = new Spec();
        private final Class<? extends Worker> worker;

        Builder(Class<? extends Worker> worker) {
            this.worker = worker;
        }

        public OneTimeWorkRequest a() {
            return new OneTimeWorkRequest(worker, c.e);
        }

        public static final class Spec {
            public Data e = new Data(new HashMap<>());
        }
    }
}
