/*
 * Tests the credential flow's result plumbing: the package-and-key token, callbacks that hand a
 * credential map or null to the helper's pending result, and ValdaVexCompleteListener on completed
 * Tasks. The listener answers true or false, or launches an IntentSender resolution from the
 * helper's activity and leaves the answer pending. Every answer lands in one list, so the order of
 * calls fixes the expected sequence.
 */
package valdavex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class ValdaVexTest {
    /**
     * Both the helper's pending-result slot and the listener's result callback add to this list,
     * in arrival order.
     */
    private final List<Object> answers = new ArrayList<>();
    private final ValdaVexHelper helper = new ValdaVexHelper();

    @Test
    public void hashTokenIsElevenCharactersOfTheDigest() {
        // Pins the exact token for a fixed package and key, so any change in how it is derived
        // breaks this check.
        assertEquals("MPHfAsSixKq", AuthContext.hashToken("com.example.app", "AbCdEf123"));
    }

    @Test
    public void callbacksAnswerThePendingResultIfOneIsSet() {
        Credential credential = new Credential.Builder("user@example.com").setName("User").build();
        // No pendingResult is set yet, so these two calls are expected to answer nothing.
        new CredentialCallback(helper, credential, 0).invoke();
        new SuccessNullCallback(helper, 0).invoke();
        helper.pendingResult = answers::add;
        new CredentialCallback(helper, credential, 1).invoke();
        new SuccessNullCallback(helper, 1).invoke();
        Map<?, ?> sent = (Map<?, ?>) answers.get(0);
        // The credential arrives as a map of id and name, and the null callback answers null. A
        // size of 2 proves the earlier calls sent nothing.
        assertEquals(Arrays.asList("user@example.com", "User", null, 2), Arrays.asList(sent.get("id"), sent.get("name"), answers.get(1), answers.size()));
    }

    @Test
    public void completedTaskAnswersTrueFalseOrLeavesTheResolutionPending() {
        complete(Tasks.forResult(null));
        complete(Tasks.forException(new IllegalStateException()));
        // Without an activity, status 6 cannot be resolved, so it answers false like a plain
        // failure.
        complete(Tasks.forException(resolvable(6)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.activity = activity;
        // With an activity, status 4 still answers false.
        complete(Tasks.forException(resolvable(4)));
        // Status 6 now launches the intent sender with request code 11102 and answers nothing yet.
        complete(Tasks.forException(resolvable(6)));
        assertEquals(11102, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // This answers the pending resolution with null, the fifth expected answer.
        new SuccessNullCallback(helper, 0).invoke();
        // When launching the intent sender throws, the listener answers false instead of waiting.
        shadowOf(activity).setThrowIntentSenderException(true);
        complete(Tasks.forException(resolvable(6)));
        assertEquals(Arrays.asList(true, false, false, false, null, false), answers);
    }

    private void complete(Task<?> task) {
        // Runnable::run runs the listener on the calling thread, so the answer is recorded before
        // complete returns.
        task.addOnCompleteListener(Runnable::run, new ValdaVexCompleteListener(answers::add, helper));
    }

    private static ResolvableApiException resolvable(int statusCode) {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, Activity.class), PendingIntent.FLAG_IMMUTABLE);
        // Only the status code varies. The PendingIntent in the status is what makes the exception
        // resolvable.
        return new ResolvableApiException(new Status(statusCode, "resolve", intent));
    }
}
