// Stand-in for the view helpers' callback.
package views;

public interface ViewCallback {
}
