/*
 * Deferred action that sends a Credential, serialized by ValdaVexHelper.serializeCredential, to
 * whichever ResultCallback the helper has pending when it runs.
 */
package valdavex;

import channel.ResultCallback;

import com.google.android.gms.auth.api.credentials.Credential;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The helper's pendingResult is read at invoke time, not at construction. If nothing is pending,
 * nothing is sent, and Unit.INSTANCE is always returned.
 */
public final class CredentialCallback implements Function0 {
	public final int variant;
	public final ValdaVexHelper helper;
	public final Credential credential;

    @Override
    public final Object invoke() {
    	// Both branches run the same code, so the variant value does not change the outcome.
    	switch (this.variant) {
    	    case 0: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            // The credential is serialized only when a result is pending; otherwise
    	            // serializeCredential is never called.
    	            pendingResult.success(ValdaVexHelper.serializeCredential(this.credential));
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    default: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            pendingResult.success(ValdaVexHelper.serializeCredential(this.credential));
    	        }
    	        return Unit.INSTANCE;
    	    }
    	}
    }
    
    /**
     * Parameters come in a different order from the fields: helper, then credential, then variant.
     */
    public CredentialCallback(ValdaVexHelper valdaVexHelper, Credential credential, int variant) {
        this.variant = variant;
        this.helper = valdaVexHelper;
        this.credential = credential;
    }
}
