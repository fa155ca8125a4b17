/*
 * A setter here only stores its value, where GPUImage's also passes it to the filter's shader.
 */
package filter;

/**
 * Stand-ins for the GPUImage filters the effects screen uses, one class per effect, named after
 * GPUImage's (GPUImageSepiaToneFilter is SepiaTone, ...). They cannot render here; an adjustable
 * one keeps its parameter, set through the setter of the same name as GPUImage's.
 */
public final class Filters {
    public static class Grayscale extends FilterBase {}
    public static class ToneCurve extends FilterBase {}
    public static class Dilation extends FilterBase {}
    public static class Kuwahara extends FilterBase {}
    public static class RGBDilation extends FilterBase {}
    public static class Toon extends FilterBase {}
    public static class FalseColor extends FilterBase {}
    public static class ColorBalance extends FilterBase {}
    public static class LevelsMin extends FilterBase {}

    public static class SepiaTone extends FilterBase {
        public float intensity = 1f;
        public void setIntensity(float v) { intensity = v; }
    }
    public static class Emboss extends FilterBase {
        public float intensity = 1f;
        public void setIntensity(float v) { intensity = v; }
    }
    public static class Monochrome extends FilterBase {
        public float intensity = 1f;
        public void setIntensity(float v) { intensity = v; }
    }
    /**
     * GPUImage's Lookup also takes its lookup-table bitmap through setBitmap, which this stub
     * lacks.
     */
    public static class Lookup extends FilterBase {
        public float intensity = 1f;
        public void setIntensity(float v) { intensity = v; }
    }
    public static class Posterize extends FilterBase {
        public int colorLevels = 10;
        public void setColorLevels(int v) { colorLevels = v; }
    }
    public static class Gamma extends FilterBase {
        public float gamma = 1.2f;
        public void setGamma(float v) { gamma = v; }
    }
    public static class Hue extends FilterBase {
        public float hue = 90f;
        public void setHue(float v) { hue = v; }
    }
    public static class Pixelation extends FilterBase {
        public float pixel = 1f;
        public void setPixel(float v) { pixel = v; }
    }
    public static class Exposure extends FilterBase {
        public float exposure;
        public void setExposure(float v) { exposure = v; }
    }
    /**
     * GPUImage's filter also has setHighlights; only shadows is kept here.
     */
    public static class HighlightShadow extends FilterBase {
        public float shadows;
        public void setShadows(float v) { shadows = v; }
    }
    /**
     * GPUImage's filter also has setGreen and setBlue.
     */
    public static class RGB extends FilterBase {
        public float red = 1f;
        public void setRed(float v) { red = v; }
    }
    /**
     * GPUImage's filter also has setTint.
     */
    public static class WhiteBalance extends FilterBase {
        public float temperature = 5000f;
        public void setTemperature(float v) { temperature = v; }
    }
    public static class Vignette extends FilterBase {
        public float vignetteStart = 0.3f;
        public void setVignetteStart(float v) { vignetteStart = v; }
    }
    public static class GaussianBlur extends FilterBase {
        public float blurSize = 1f;
        public void setBlurSize(float v) { blurSize = v; }
    }
    public static class BulgeDistortion extends FilterBase {
        public float radius = 0.25f;
        public void setRadius(float v) { radius = v; }
    }
    public static class Swirl extends FilterBase {
        public float angle = 1f;
        public void setAngle(float v) { angle = v; }
    }
}
