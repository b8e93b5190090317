// Stand-in for the background-work library's manager: runs each queued worker on a thread of its own and publishes each state with the output data to the request's live WorkInfo (LiveData) on the main thread.
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkManagerImpl {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<UUID, MutableLiveData<WorkInfo>> workInfos = new ConcurrentHashMap<>();

    public WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Enqueues the request. */
    public void enqueue(WorkRequest request) {
        MutableLiveData<WorkInfo> workInfo = getWorkInfoByIdLiveData(request.id);
        publish(workInfo, 1, null);
        // Each request gets a new thread at once, whereas WorkManager runs work on its own
        // executors, subject to constraints.
        new Thread(() -> {
            publish(workInfo, 2, null);
            try {
                // WorkManager creates workers through a WorkerFactory, whereas this stub calls a
                // public (Context, Data) constructor by reflection.
                publish(workInfo, 3, request.worker.getConstructor(Context.class, Data.class).newInstance(context, request.input).doWork());
            } catch (Exception failure) {
                publish(workInfo, 4, null);
            }
        }).start();
    }

    /** Each state is set on the main thread in a message of its own, so no observer misses one. */
    private void publish(MutableLiveData<WorkInfo> workInfo, int code, Data output) {
        WorkInfo info = new WorkInfo(code, output != null ? output : new Data(new HashMap<>()));
        main.post(() -> workInfo.setValue(info));
    }

    /** The live state of the request with this id; an observer added late sees the latest. */
    public MutableLiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return workInfos.computeIfAbsent(id, key -> new MutableLiveData<>());
    }
}
