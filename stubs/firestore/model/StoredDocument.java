// Stand-in for the store's cached document; exists is null when the cache doesn't know.
package firestore.model;

public final class StoredDocument {
    public final String path;
    private final Boolean exists;

    public StoredDocument(String path, Boolean exists) {
        this.path = path;
        this.exists = exists;
    }

    public boolean isFound() {
        return Boolean.TRUE.equals(exists);
    }

    public boolean isKnownMissing() {
        return Boolean.FALSE.equals(exists);
    }
}
