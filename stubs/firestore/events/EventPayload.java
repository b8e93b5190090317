// Stand-in for the store's event payload.
package firestore.events;

public interface EventPayload {
}
