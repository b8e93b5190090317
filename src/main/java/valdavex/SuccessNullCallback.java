/*
 * Deferred action that completes the helper's pending ResultCallback with a null success value.
 */
package valdavex;

import channel.ResultCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * When invoked, answers the helper's pending result with null, if one is set. Unit.INSTANCE
 * is always returned.
 */
public final class SuccessNullCallback implements Function0 {
	public final int variant;
	public final ValdaVexHelper helper;

    @Override
    public final Object invoke() {
    	// Every variant takes the same path, so the value passed to the constructor has no effect
    	// here.
    	switch (this.variant) {
    	    case 0: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            pendingResult.success(null);
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    default: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            pendingResult.success(null);
    	        }
    	        return Unit.INSTANCE;
    	    }
    	}
    }
    
    /**
     * Only the helper is kept, not its pendingResult, so the null goes to whatever result is
     * pending at invoke time.
     */
    public SuccessNullCallback(ValdaVexHelper valdaVexHelper, int variant) {
        this.variant = variant;
        this.helper = valdaVexHelper;
    }
}
