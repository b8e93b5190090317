// Stand-in for the media player's DRM session manager.
package E0;

public interface q_2 {
}
