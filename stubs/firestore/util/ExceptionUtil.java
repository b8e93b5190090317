// Stand-in for the store's RPC status to exception helper.
package firestore.util;

import firestore.ErrorCode;
import firestore.StoreException;

import rpc.CallStatus;

public final class ExceptionUtil {
    public static StoreException fromStatus(CallStatus status) {
        return new StoreException(status.description, ErrorCode.values()[status.code]);
    }
}
