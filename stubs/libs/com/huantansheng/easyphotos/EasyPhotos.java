// Stand-in for EasyPhotos (not served by the registry): album entry point.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    /** Intent extra holding the picked photos, an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** The two flags (camera entry and a display option) do not matter to the stand-in album. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean option, ImageEngine engine) {
        return new AlbumBuilder(fragment, engine);
    }
}
