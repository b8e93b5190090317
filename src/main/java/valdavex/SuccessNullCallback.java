package valdavex;

import channel.ResultCallback;

import functions.ZeroArgFunction;

import unit.UnitValue;

/**
 * When invoked, answers the helper's pending result with null, if one is set. UnitValue.INSTANCE
 * is always returned.
 */
public final class SuccessNullCallback implements ZeroArgFunction {
	public final int variant;
	public final ValdaVexHelper helper;

    @Override
    public final Object invoke() {
    	// Every variant value takes the same path.
    	switch (this.variant) {
    	    case 0: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            pendingResult.success(null);
    	        }
    	        return UnitValue.INSTANCE;
    	    }
    	    default: {
    	        ResultCallback pendingResult = this.helper.pendingResult;
    	        if (pendingResult != null) {
    	            pendingResult.success(null);
    	        }
    	        return UnitValue.INSTANCE;
    	    }
    	}
    }
    
    public SuccessNullCallback(ValdaVexHelper valdaVexHelper, int i) {
        this.variant = i;
        this.helper = valdaVexHelper;
    }
}
