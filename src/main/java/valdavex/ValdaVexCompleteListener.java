/*
 * Turns a completed Play services Task into a Boolean reply on a ResultCallback. Success answers
 * true. A ResolvableApiException with RESOLUTION_REQUIRED, when the helper has an activity,
 * instead starts the resolution with request code 11102 and parks the callback in
 * helper.pendingResult so a later step can answer it. Every other failure answers false, including
 * a missing activity or a failed launch.
 */
package valdavex;

import channel.ResultCallback;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import result.WrappedResult;

public final class ValdaVexCompleteListener implements OnCompleteListener {
	public final ResultCallback result;
	public final ValdaVexHelper helper;

    @Override
    public final void onComplete(Task task) {
        ResultCallback result = this.result;
        ValdaVexHelper helper = this.helper;
        Boolean outcome;
        if (task.isSuccessful()) {
            outcome = Boolean.TRUE;
        } else {
            Exception exception = task.getException();
            // The user has to resolve the request first
            if (exception instanceof ResolvableApiException && ((ResolvableApiException) exception).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                Activity activity = helper.activity;
                if (activity != null) {
                    try {
                        // The callback is stored before the launch so that whatever handles
                        // request 11102 finds it waiting.
                        helper.pendingResult = result;
                        ((ResolvableApiException) exception).startResolutionForResult(activity, 11102);
                        // Returning here skips result.success; the parked callback is answered
                        // later rather than now.
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        Log.e("Pinput/ValdaVex", "Failed to send resolution.", e);
                    }
                }
            }
            outcome = Boolean.FALSE;
        }
        result.success(outcome);
    }
    
    /**
     * The WrappedResult is kept as the ResultCallback that receives the Boolean reply.
     */
    public ValdaVexCompleteListener(WrappedResult resultCallback, ValdaVexHelper valdaVexHelper) {
        this.result = resultCallback;
        this.helper = valdaVexHelper;
    }
}
