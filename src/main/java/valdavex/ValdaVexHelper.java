/*
 * Keeps the activity and pending channel result for a credential resolution flow, and flattens a
 * Credential into string-keyed values the channel can carry.
 */
package valdavex;

import android.app.Activity;
import android.net.Uri;

import channel.ResultCallback;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.HashMap;

/**
 * Holds the activity that starts a resolution and the result that waits for it.
 */
public final class ValdaVexHelper {
	public ResultCallback pendingResult;
	public Activity activity;

	// The credential's fields in a map the channel can send.
	public static HashMap<String, Object> serializeCredential(Credential credential) {
		HashMap<String, Object> map = new HashMap<>();
		Uri picture = credential.getProfilePictureUri();
		map.put("id", credential.getId());
		map.put("name", credential.getName());
		map.put("givenName", credential.getGivenName());
		map.put("familyName", credential.getFamilyName());
		map.put("password", credential.getPassword());
		map.put("accountType", credential.getAccountType());
		// The profile picture URI is optional, so a missing one is sent as null rather than
		// calling toString on it; the other getters are passed through unchanged.
		map.put("profilePictureUri", picture == null ? null : picture.toString());
		return map;
	}
}
