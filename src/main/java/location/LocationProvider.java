/*
 * Defines a location source: handlers register through the event-notifier methods, start and stop
 * take a Kotlin Continuation and return an Object, and getLastLocation gives the latest fix.
 */
package location;

import android.location.Location;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

public interface LocationProvider extends IEventNotifier {

	@Override
	void subscribe(Object handler);

	@Override
	void unsubscribe(Object handler);

	@Override
	boolean getHasSubscribers();

	Object start(Continuation continuation);

	Object stop(Continuation continuation);

	Location getLastLocation();

}
