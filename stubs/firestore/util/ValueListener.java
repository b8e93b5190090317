// Stand-in for the store's value listener.
package firestore.util;

public interface ValueListener {
    void onValue(firestore.events.EventPayload payload);
}
