// Stand-in for EasyPhotos (not served by the registry): how the album would load a picture into
// a view. The stand-in album shows no UI, so it never calls this.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
