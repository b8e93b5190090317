/*
 * Shares one small class across several callback interfaces, with the int kind chosen at
 * construction deciding what invoke and then do. apply serializes a log event to a byte array with
 * the shared encoder, and isFocused reports view focus. invoke records a reason code on a metrics
 * collector, and then either turns a failed task into a StoreException or returns a fixed number.
 */
package app.tasks.callbacks;

import firestore.ErrorCode;
import firestore.StoreException;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import rpc.CallStatusException;
import rpc.CallStatusRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import media.common.PlaybackPosition;

public final class CallbackAdapter implements media.util.ListenerEvent, Continuation, handlers.Transform, views.ViewPredicate, views.ViewCallback, results.ResultCallback {
    // Selects which behaviour each callback method uses.
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is kept; the positions and event info passed here are not stored.
     */
    public CallbackAdapter(int kind, PlaybackPosition position, PlaybackPosition otherPosition, EventInfo eventInfo) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        transport.events.LogEvent event = ((transport.events.LogEvent) object);
        // getClass() throws NullPointerException on null, so these calls act only as null checks.
        event.getClass();
        transport.encoding.StreamEncoder encoder = transport.Encoders.ENCODER;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // On IOException the bytes written before the failure are returned, which may be an empty
        // array.
        try {
            encoder.encode(event, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final boolean isFocused(View view) {
        return view.hasFocus();
    }

    @Override // media.util.ListenerEvent
    public final void invoke(Object object) {
        PlaybackListener listener = (PlaybackListener) object;
        listener.getClass();
        MetricsCollector collector = (MetricsCollector) listener;
        // Once a kind 1 event sets hadReasonOne, it stays true, while every call overwrites
        // lastReason.
        if (this.kind == 1) collector.hadReasonOne = true;
        collector.lastReason = this.kind;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // Kind 1 ignores the task and returns 403; kinds other than 0 and 1 return -1.
        switch (this.kind) {
            case 0: {
                if (task.isSuccessful()) {
                    return (Void) task.getResult();
                }
                Exception exception = task.getException();
                // Status exceptions are converted first, so a conversion that yields a
                // StoreException is rethrown unwrapped below.
                if (exception instanceof CallStatusException) {
                    exception = firestore.util.ExceptionUtil.fromStatus(((CallStatusException) exception).status);
                } else if (exception instanceof CallStatusRuntimeException) {
                    exception = firestore.util.ExceptionUtil.fromStatus(((CallStatusRuntimeException) exception).status);
                }
                if (exception instanceof StoreException) {
                    throw exception;
                }
                // Any other failure is wrapped with code UNKNOWN, keeping the original as the
                // cause.
                throw new StoreException(exception.getMessage(), ErrorCode.UNKNOWN, exception);
            }
            case 1: {
                return 403;
            }
        }
        return -1;
    }
}
