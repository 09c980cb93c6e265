// Stand-in for CameraX (not served by the registry): the device has no camera; only what zxing-lite calls.
package androidx.camera.core;

public final class CameraSelector {
    CameraSelector() {
    }

    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
