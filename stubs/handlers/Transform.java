// Stand-in for the plug-in runtime's transform.
package handlers;

public interface Transform {
    Object apply(Object object);
}
