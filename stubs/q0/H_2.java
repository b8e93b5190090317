// Stand-in for the media player's media item.
package q0;

public final class H_2 {
}
