// Stand-in for Walle (not served by the registry): reads the channel written into a signed APK's
// signing block. An unsigned build carries no channel, so this always answers null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
