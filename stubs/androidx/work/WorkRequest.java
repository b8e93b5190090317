// Stand-in for the background-work library's work request: its id, the worker class and its input; its builder with tags, the work spec's input and build().
package androidx.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class WorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> worker;
    public final Data input;

    WorkRequest(Class<? extends Worker> worker, Data input) {
        this.worker = worker;
        this.input = input;
    }

    public abstract static class Builder {
        public final Set<String> tags = new HashSet<>();
        public final WorkSpec workSpec = new WorkSpec();
        private final Class<? extends Worker> worker;

        Builder(Class<? extends Worker> worker) {
            this.worker = worker;
        }

        /**
         * Always builds a OneTimeWorkRequest and drops the tags; WorkManager's request keeps the
         * builder's tags.
         */
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(worker, workSpec.input);
        }

        public static final class WorkSpec {
            public Data input = new Data(new HashMap<>());
        }
    }
}
