package adjuster;

import filter.FilterBase;
import filter.Filters;

import intensity.IntensityControl;

/**
 * Picks the control of an effect by its class: for an adjustable effect the adjuster itself, which
 * maps 0-100 onto the effect's range (one kind per effect), none (null) for a fixed one or no
 * effect.
 */
public class FilterAdjuster implements IntensityControl {
    public IntensityControl control;
    public final FilterBase filter;
    public int kind;

    public FilterAdjuster(FilterBase f) {
        filter = f;
        if (f instanceof Filters.SepiaTone) kind = 1;
        else if (f instanceof Filters.Emboss) kind = 2;
        else if (f instanceof Filters.Monochrome) kind = 3;
        else if (f instanceof Filters.Lookup) kind = 4;
        else if (f instanceof Filters.Posterize) kind = 5;
        else if (f instanceof Filters.Gamma) kind = 6;
        else if (f instanceof Filters.Hue) kind = 7;
        else if (f instanceof Filters.Pixelation) kind = 8;
        else if (f instanceof Filters.Exposure) kind = 9;
        else if (f instanceof Filters.HighlightShadow) kind = 10;
        else if (f instanceof Filters.RGB) kind = 11;
        else if (f instanceof Filters.WhiteBalance) kind = 12;
        else if (f instanceof Filters.Vignette) kind = 13;
        else if (f instanceof Filters.GaussianBlur) kind = 14;
        else if (f instanceof Filters.BulgeDistortion) kind = 15;
        else if (f instanceof Filters.Swirl) kind = 16;
        if (kind != 0) control = this;
    }

    @Override
    public void adjust(int p) {
        switch (kind) {
            case 1: ((Filters.SepiaTone) filter).setIntensity(range(p, 0f, 2f)); return;
            case 2: ((Filters.Emboss) filter).setIntensity(range(p, 0f, 4f)); return;
            case 3: ((Filters.Monochrome) filter).setIntensity(range(p, 0f, 1f)); return;
            case 4: ((Filters.Lookup) filter).setIntensity(range(p, 0f, 1f)); return;
            case 5: ((Filters.Posterize) filter).setColorLevels((int) range(p, 1f, 50f)); return;
            case 6: ((Filters.Gamma) filter).setGamma(range(p, 0f, 3f)); return;
            case 7: ((Filters.Hue) filter).setHue(range(p, 0f, 360f)); return;
            case 8: ((Filters.Pixelation) filter).setPixel(range(p, 1f, 100f)); return;
            case 9: ((Filters.Exposure) filter).setExposure(range(p, -10f, 10f)); return;
            case 10: ((Filters.HighlightShadow) filter).setShadows(range(p, 0f, 1f)); return;
            case 11: ((Filters.RGB) filter).setRed(range(p, 0f, 1f)); return;
            case 12: ((Filters.WhiteBalance) filter).setTemperature(range(p, 2000f, 8000f)); return;
            case 13: ((Filters.Vignette) filter).setVignetteStart(range(p, 0f, 1f)); return;
            case 14: ((Filters.GaussianBlur) filter).setBlurSize(range(p, 0f, 1f)); return;
            case 15: ((Filters.BulgeDistortion) filter).setRadius(range(p, 0f, 1f)); return;
            default: ((Filters.Swirl) filter).setAngle(range(p, 0f, 2f));
        }
    }

    /** The value at percentage along start..end. */
    public static float range(int percentage, float start, float end) {
        return start + (end - start) * percentage / 100f;
    }
}
