// Stand-in for com.stub.util.StubUtils (a packer/protection shell's helper, not served; MainActivity
// calls init on start): this build runs unpacked, so there is nothing to set up.
package com.stub.util;

import android.content.Context;

public final class StubUtils {
    private StubUtils() {
    }

    public static void init(Context context) {
    }
}
