// Stand-in for the RPC layer's status exception.
package rpc;

public final class CallStatusException extends Exception {
    public final CallStatus status;

    public CallStatusException(CallStatus status) {
        super(status.description);
        this.status = status;
    }
}
