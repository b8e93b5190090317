// Stand-in for the RPC layer's unchecked status exception.
package rpc;

public final class CallStatusRuntimeException extends RuntimeException {
    public final CallStatus status;

    public CallStatusRuntimeException(CallStatus status) {
        super(status.description);
        this.status = status;
    }
}
