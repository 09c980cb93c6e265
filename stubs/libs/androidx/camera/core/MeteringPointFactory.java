// Stand-in for CameraX (not served by the registry): the device has no camera; only what zxing-lite calls.
package androidx.camera.core;

/** Turns view coordinates into points normalized to the view size. */
public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = Math.max(1f, width);
        this.height = Math.max(1f, height);
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(Math.min(1f, Math.max(0f, x / width)), Math.min(1f, Math.max(0f, y / height)));
    }
}
