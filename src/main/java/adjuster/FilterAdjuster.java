package adjuster;

import filter.FilterBase;
import filter.Filters;

import intensity.IntensityControl;

/**
 * Picks the control of an effect by its class: one that maps 0-100 onto the effect's range for an
 * adjustable effect, none (null) for a fixed one or no effect.
 */
public class FilterAdjuster {
    public IntensityControl control;

    public FilterAdjuster(FilterBase f) {
        if (f instanceof Filters.SepiaTone s) control = p -> s.setIntensity(range(p, 0f, 2f));
        else if (f instanceof Filters.Emboss s) control = p -> s.setIntensity(range(p, 0f, 4f));
        else if (f instanceof Filters.Monochrome s) control = p -> s.setIntensity(range(p, 0f, 1f));
        else if (f instanceof Filters.Lookup s) control = p -> s.setIntensity(range(p, 0f, 1f));
        else if (f instanceof Filters.Posterize s) control = p -> s.setColorLevels((int) range(p, 1f, 50f));
        else if (f instanceof Filters.Gamma s) control = p -> s.setGamma(range(p, 0f, 3f));
        else if (f instanceof Filters.Hue s) control = p -> s.setHue(range(p, 0f, 360f));
        else if (f instanceof Filters.Pixelation s) control = p -> s.setPixel(range(p, 1f, 100f));
        else if (f instanceof Filters.Exposure s) control = p -> s.setExposure(range(p, -10f, 10f));
        else if (f instanceof Filters.HighlightShadow s) control = p -> s.setShadows(range(p, 0f, 1f));
        else if (f instanceof Filters.RGB s) control = p -> s.setRed(range(p, 0f, 1f));
        else if (f instanceof Filters.WhiteBalance s) control = p -> s.setTemperature(range(p, 2000f, 8000f));
        else if (f instanceof Filters.Vignette s) control = p -> s.setVignetteStart(range(p, 0f, 1f));
        else if (f instanceof Filters.GaussianBlur s) control = p -> s.setBlurSize(range(p, 0f, 1f));
        else if (f instanceof Filters.BulgeDistortion s) control = p -> s.setRadius(range(p, 0f, 1f));
        else if (f instanceof Filters.Swirl s) control = p -> s.setAngle(range(p, 0f, 2f));
    }

    /** The value at percentage along start..end. */
    public static float range(int percentage, float start, float end) {
        return start + (end - start) * percentage / 100f;
    }
}
