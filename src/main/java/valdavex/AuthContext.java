/*
 * Wraps an Android Context and offers a static helper that turns a package name and signing info
 * into a short, fixed-length hash token.
 */
package valdavex;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class AuthContext extends ContextWrapper {
	public static final String TAG = AuthContext.class.getSimpleName();

	public AuthContext(Context context) {
		super(context);
	}
	
	// First 9 bytes of the SHA-256 digest, Base64 without padding or wrapping, cut to 11 characters.
	public static  String hashToken(String packageName, String signingInfo) {
            // The two values are joined by a single space, so the same pair always yields the same
            // token.
            String source = packageName + " " + signingInfo;
        	try {
        		MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        		messageDigest.update(source.getBytes(StandardCharsets.UTF_8));
        		// 9 bytes are 72 bits, which encode to exactly 12 Base64 characters with no
        		// padding; the substring then keeps the first 11.
        		byte[] hashedToken = Arrays.copyOfRange(messageDigest.digest() ,0, 9);
        		String result = Base64.encodeToString(hashedToken, Base64.NO_PADDING | Base64.NO_WRAP);
        		result = result.substring(0, 11);
        		return result;
        	} catch (NoSuchAlgorithmException e) {
        		Log.e(TAG,  "hash:" + "NoSuchAlgorithm" + "", e);
        		// Returns null when SHA-256 is unavailable, so callers must handle a null token.
        		return null;
        	}
        }
}
