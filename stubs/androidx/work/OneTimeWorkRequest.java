// Stand-in for the background-work library's one-time work request and its builder.
package androidx.work;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Class<? extends Worker> worker, Data input) {
        super(worker, input);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends Worker> worker) {
            super(worker);
        }
    }
}
