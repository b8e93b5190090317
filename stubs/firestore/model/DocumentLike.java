// Stand-in for the store's document interface.
package firestore.model;

public interface DocumentLike {
}
