// Stand-in for the store's function interface.
package firestore.util;

public interface Mapper {
    Object apply(Object object);
}
