package com.telvatro.checkcar.view;

import android.content.Context;

/**
 * The product variant of VideoMenuDialog: same menu, product texts.
 */
public class ProductMenuDialog extends VideoMenuDialog {

    public ProductMenuDialog(Context context) {
        super(context);
        setCollectText("收藏产品");
        setLookText("浏览产品");
    }

    /**
     * Adds no methods, so a listener of this type is also a VideoMenuDialog listener.
     */
    public interface OnClickBottomListener extends VideoMenuDialog.OnClickBottomListener {
    }
}
