// Stand-in for the plug-in runtime's callback event.
package callbacks;

public interface CallbackEvent {
}
