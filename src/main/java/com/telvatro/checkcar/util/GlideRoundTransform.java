/*
 * Rounds the corners of images loaded through Glide. The radius is fixed at construction from 5 dp
 * and the device density. The same radius feeds the cache key, equals and hashCode, so Glide
 * reuses a cached result only for an equal radius.
 */
package com.telvatro.checkcar.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image corners by 5 dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.telvatro.checkcar.util.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);
    private static final int RADIUS_DP = 5;

    private final int radius;

    public GlideRoundTransform(Context context) {
        // 5 dp times the density, rounded to whole pixels: 15 px at density 3, and 13 px at
        // density 2.625 (13.125 rounded).
        radius = Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the bitmap keeps its size and only its corners
        // change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added to the key as 4 bytes, so results made with different radii get
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the radius alone, which keeps equals and hashCode consistent with
        // the disk cache key.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }
}
