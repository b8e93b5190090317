// Stand-in for the plug-in runtime's result callback.
package results;

public interface ResultCallback {
}
