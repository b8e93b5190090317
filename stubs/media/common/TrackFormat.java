// Stand-in for the media player's track format, known here by its id.
package media.common;

public class TrackFormat {
    public final String id;

    public TrackFormat(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Format(" + id + ")";
    }
}
