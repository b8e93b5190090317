// Stand-in for the shaded protobuf extension registry; a() gives the empty one.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class r_2 {
    public final ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    public static r_2 a() {
        return new r_2();
    }
}
