/*
 * Maps an effect number to a filter class from Filters. A number that is not listed throws
 * IllegalArgumentException, so every value in ClickListener.EFFECTS that reaches this method must
 * appear here. Each call builds a new object, so no two clicks ever share filter state.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import filter.FilterBase;
import filter.Filters;

/**
 * Makes the effects of the effects screen: each effect number gives a new filter of its own
 * class, with its default parameters.
 */
public final class FilterFactory {
    public static FilterBase createFilter(Context context, int type) {
        // The numbers are not contiguous; they match the values in ClickListener.EFFECTS, so 57,
        // the value for kind 0, gives Toon.
        switch (type) {
            case 2: return new Filters.Grayscale();
            case 4: return new Filters.SepiaTone();
            case 8: return new Filters.Emboss();
            case 9: return new Filters.Posterize();
            case 10: return new Filters.Gamma();
            case 13: return new Filters.Hue();
            case 14: return new Filters.Pixelation();
            case 16: return new Filters.Exposure();
            case 17: return new Filters.HighlightShadow();
            case 18: return new Filters.Monochrome();
            case 20: return new Filters.RGB();
            case 21: return new Filters.WhiteBalance();
            case 22: return new Filters.Vignette();
            case 23: return new Filters.ToneCurve();
            case 48: return new Filters.Lookup();
            case 49: return new Filters.GaussianBlur();
            case 53: return new Filters.Dilation();
            case 54: return new Filters.Kuwahara();
            case 55: return new Filters.RGBDilation();
            case 57: return new Filters.Toon();
            case 59: return new Filters.BulgeDistortion();
            case 65: return new Filters.Swirl();
            case 67: return new Filters.FalseColor();
            case 68: return new Filters.ColorBalance();
            case 69: return new Filters.LevelsMin();
            default: throw new IllegalArgumentException("No filter of that type!");
        }
    }
}
