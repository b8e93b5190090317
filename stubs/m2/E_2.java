// Stand-in for the background-work library's manager: runs each queued worker on a thread of its own and publishes each state with the output data to the request's observers on the main thread.
package m2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import l2.H_2;
import l2.h_2;

public final class E_2 {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<UUID, State> states = new ConcurrentHashMap<>();

    public E_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Enqueues the request. */
    public void a(H_2 request) {
        State state = e(request.a);
        publish(state, 1, null);
        new Thread(() -> {
            publish(state, 2, null);
            try {
                publish(state, 3, request.worker.getConstructor(Context.class, h_2.class).newInstance(context, request.input).doWork());
            } catch (Exception failure) {
                publish(state, 4, null);
            }
        }).start();
    }

    private void publish(State state, int code, h_2 output) {
        l2.E_2 info = new l2.E_2(code, output != null ? output : new h_2(new HashMap<>()));
        main.post(() -> state.set(info));
    }

    /** The live state of the request with this id. */
    public State e(UUID id) {
        return states.computeIfAbsent(id, key -> new State());
    }

    public static final class State {
        private final List<Observer> observers = new ArrayList<>();
        private l2.E_2 value;

        /** Observes every state from the latest on. */
        public void e(Observer observer) {
            observers.add(observer);
            if (value != null) {
                observer.onChanged(value);
            }
        }

        /** Stops observing. */
        public void i(Observer observer) {
            observers.remove(observer);
        }

        void set(l2.E_2 info) {
            value = info;
            for (Observer observer : new ArrayList<>(observers)) {
                observer.onChanged(info);
            }
        }
    }
}
