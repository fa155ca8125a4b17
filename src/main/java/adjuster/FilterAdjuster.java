/*
 * Maps a 0-100 slider value onto one setting of an image effect. The constructor tests the
 * effect's class once and records a kind number. adjust then switches on that number, casts the
 * effect back to its class and passes it range(percentage, start, end) with that effect's limits.
 * Callers reach the adjuster through control, which is this for the sixteen recognised classes and
 * stays null otherwise, so a null control means there is nothing to adjust.
 */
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
    /**
     * Null unless the constructor recognised the effect's class; then it is the adjuster itself.
     */
    public IntensityControl control;
    public final FilterBase filter;
    /**
     * Stays 0 when the class matched none of the tests; the tests run in order and the first match
     * wins.
     */
    public int kind;

    public FilterAdjuster(FilterBase filter) {
        this.filter = filter;
        if (filter instanceof Filters.SepiaTone) kind = 1;
        else if (filter instanceof Filters.Emboss) kind = 2;
        else if (filter instanceof Filters.Monochrome) kind = 3;
        else if (filter instanceof Filters.Lookup) kind = 4;
        else if (filter instanceof Filters.Posterize) kind = 5;
        else if (filter instanceof Filters.Gamma) kind = 6;
        else if (filter instanceof Filters.Hue) kind = 7;
        else if (filter instanceof Filters.Pixelation) kind = 8;
        else if (filter instanceof Filters.Exposure) kind = 9;
        else if (filter instanceof Filters.HighlightShadow) kind = 10;
        else if (filter instanceof Filters.RGB) kind = 11;
        else if (filter instanceof Filters.WhiteBalance) kind = 12;
        else if (filter instanceof Filters.Vignette) kind = 13;
        else if (filter instanceof Filters.GaussianBlur) kind = 14;
        else if (filter instanceof Filters.BulgeDistortion) kind = 15;
        else if (filter instanceof Filters.Swirl) kind = 16;
        if (kind != 0) control = this;
    }

    @Override
    public void adjust(int percentage) {
        // Each case sets exactly one property. Example: percentage 50 on kind 12 sets the
        // temperature to 2000 + 6000 × 50 / 100 = 5000.
        switch (kind) {
            case 1: ((Filters.SepiaTone) filter).setIntensity(range(percentage, 0f, 2f)); return;
            case 2: ((Filters.Emboss) filter).setIntensity(range(percentage, 0f, 4f)); return;
            case 3: ((Filters.Monochrome) filter).setIntensity(range(percentage, 0f, 1f)); return;
            case 4: ((Filters.Lookup) filter).setIntensity(range(percentage, 0f, 1f)); return;
            // The float is truncated: 50 gives 1 + 49 × 0.5 = 25.5, so 25 levels, and 100 gives 50
            // levels.
            case 5: ((Filters.Posterize) filter).setColorLevels((int) range(percentage, 1f, 50f)); return;
            case 6: ((Filters.Gamma) filter).setGamma(range(percentage, 0f, 3f)); return;
            case 7: ((Filters.Hue) filter).setHue(range(percentage, 0f, 360f)); return;
            case 8: ((Filters.Pixelation) filter).setPixel(range(percentage, 1f, 100f)); return;
            case 9: ((Filters.Exposure) filter).setExposure(range(percentage, -10f, 10f)); return;
            case 10: ((Filters.HighlightShadow) filter).setShadows(range(percentage, 0f, 1f)); return;
            case 11: ((Filters.RGB) filter).setRed(range(percentage, 0f, 1f)); return;
            case 12: ((Filters.WhiteBalance) filter).setTemperature(range(percentage, 2000f, 8000f)); return;
            case 13: ((Filters.Vignette) filter).setVignetteStart(range(percentage, 0f, 1f)); return;
            case 14: ((Filters.GaussianBlur) filter).setBlurSize(range(percentage, 0f, 1f)); return;
            case 15: ((Filters.BulgeDistortion) filter).setRadius(range(percentage, 0f, 1f)); return;
            // Kind 16 reaches this branch.
            default: ((Filters.Swirl) filter).setAngle(range(percentage, 0f, 2f));
        }
    }

    /** The value at percentage along start..end. */
    public static float range(int percentage, float start, float end) {
        // Linear, so 0 gives start and 100 gives end. Values outside 0-100 are not clamped and
        // extrapolate: 150 on 0..2 gives 3.
        return start + (end - start) * percentage / 100f;
    }
}
