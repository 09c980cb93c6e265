package com.telvatro.checkcar.util;

/**
 * What a collect request refers to; the code is sent as collectType and comes back in the
 * collection list.
 */
public enum CollectType {

    // 展商
    SELLER(10),
    // 产品
    GOODS(20),
    // 视频
    VIDEO(30),
    // 直播
    LIVE(40);

    /**
     * Sent as collectType, so the numbers must stay the same when the constants are reordered.
     */
    private final int type;

    CollectType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
