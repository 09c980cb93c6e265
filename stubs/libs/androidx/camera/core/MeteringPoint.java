// Stand-in for CameraX (not served by the registry): the device has no camera; only what zxing-lite calls.
package androidx.camera.core;

/** A point on the preview, normalized to 0..1 in both directions. */
public class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
