// Stand-in for the plug-in runtime's callback handler.
package callbacks;

public interface CallbackHandler {
    void onCallback(CallbackEvent event);
}
