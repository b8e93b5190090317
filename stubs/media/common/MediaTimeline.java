// Stand-in for the media player's timeline of the items being played.
package media.common;

public class MediaTimeline {
}
