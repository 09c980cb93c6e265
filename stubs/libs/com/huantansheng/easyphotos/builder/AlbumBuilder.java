// Stand-in for EasyPhotos (not served by the registry): the device album is not here, so start()
// picks the newest image file in the app's external pictures dir (where the device stand-in or a
// test drops one) and posts it to the fragment's onActivityResult on the main looper: RESULT_OK
// with one Photo under "keyOfEasyPhotosResult", or RESULT_CANCELED with no data when none exists.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AlbumBuilder {

    private final Fragment fragment;
    private final ImageEngine engine;
    private String fileProviderAuthority;

    public AlbumBuilder(Fragment fragment, ImageEngine engine) {
        this.fragment = fragment;
        this.engine = engine;
    }

    /** Kept for camera capture, which the stand-in album does not offer. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public void start(final int requestCode) {
        Context context = fragment.requireContext();
        File newest = newestImage(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        final Intent data;
        final int resultCode;
        if (newest == null) {
            data = null;
            resultCode = Activity.RESULT_CANCELED;
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(newest.getName(), newest.getAbsolutePath(), imageType(newest.getName()),
                    newest.length(), newest.lastModified()));
            data = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            resultCode = Activity.RESULT_OK;
        }
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }

    private static File newestImage(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files == null) return null;
        for (File f : files) {
            if (!f.isFile() || imageType(f.getName()) == null) continue;
            if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
        }
        return newest;
    }

    /** Mime type from the file extension, or null for a file that is not an image. */
    private static String imageType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            default:
                return null;
        }
    }
}
