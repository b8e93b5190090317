// Stand-in for the shaded protobuf's invalid-message exception.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public final class F_2 extends IOException {
    public F_2(Throwable cause) {
        super(cause);
    }
}
