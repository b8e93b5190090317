// Stand-in for the media player's DRM session manager provider: the manager to use for a media item.
package E0;

import q0.H_2;

public interface r_2 {
    q_2 a(H_2 mediaItem);
}
