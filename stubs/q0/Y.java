// Stand-in for the media player, which the notification adapter is handed.
package q0;

public interface Y {
}
