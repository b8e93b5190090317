/*
 * Keeps a pending MethodResult reachable so a later task can answer it.
 */
package app.dispatch;

import channels.MethodResult;

/**
 * Holds a method call's pending result until it is answered.
 */
public final class ResultHolder {
    public final MethodResult result;

    public ResultHolder(MethodResult result) {
        this.result = result;
    }
}
