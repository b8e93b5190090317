// Stand-in for the background-work library's manager: runs each queued worker on a thread of its own and publishes each state with the output data to the request's observers on the main thread.
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkManagerImpl {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<UUID, State> states = new ConcurrentHashMap<>();

    public WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Enqueues the request. */
    public void enqueue(WorkRequest request) {
        State state = getWorkInfoByIdLiveData(request.id);
        publish(state, 1, null);
        new Thread(() -> {
            publish(state, 2, null);
            try {
                publish(state, 3, request.worker.getConstructor(Context.class, Data.class).newInstance(context, request.input).doWork());
            } catch (Exception failure) {
                publish(state, 4, null);
            }
        }).start();
    }

    private void publish(State state, int code, Data output) {
        WorkInfo info = new WorkInfo(code, output != null ? output : new Data(new HashMap<>()));
        main.post(() -> state.set(info));
    }

    /** The live state of the request with this id. */
    public State getWorkInfoByIdLiveData(UUID id) {
        return states.computeIfAbsent(id, key -> new State());
    }

    public static final class State {
        private final List<Observer> observers = new ArrayList<>();
        private WorkInfo value;

        /** Observes every state from the latest on. */
        public void observeForever(Observer observer) {
            observers.add(observer);
            if (value != null) {
                observer.onChanged(value);
            }
        }

        /** Stops observing. */
        public void removeObserver(Observer observer) {
            observers.remove(observer);
        }

        void set(WorkInfo info) {
            value = info;
            for (Observer observer : new ArrayList<>(observers)) {
                observer.onChanged(info);
            }
        }
    }
}
