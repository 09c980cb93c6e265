// Stand-in for CameraX (not served by the registry): the device has no camera; only what zxing-lite calls.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    /** Frames from a bound camera would go to the analyzer on the executor; with no camera none arrive. */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** The frame options only matter to a camera; there is none to configure. */
    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        /**
         * Unlike CameraX, setting both target ratio and resolution never throws here.
         */
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
