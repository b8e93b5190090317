// Stand-in for the media player's media-source callback marker interface.
package media.source;

public interface SourceCallback {
}
