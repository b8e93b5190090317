// Stand-in for the plug-in's wrapped channel result: a channel result by another type.
package result;

public interface WrappedResult extends channel.ResultCallback {
}
