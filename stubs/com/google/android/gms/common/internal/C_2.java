// Stand-in for the obfuscated secret-bytes factory (Tink's SecretBytes).
package com.google.android.gms.common.internal;

import com.google.crypto.tink.util.SecretBytes;

import crypto.keys.SecretAccess;

public final class C_2 {
    public static SecretBytes e(byte[] bytes, SecretAccess access) {
        return SecretBytes.copyFrom(bytes, access.access);
    }
}
