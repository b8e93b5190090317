// Stand-in for the media player's position of a playback discontinuity.
package media.common;

public class PlaybackPosition {
}
