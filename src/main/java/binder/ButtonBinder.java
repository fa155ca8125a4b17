/*
 * Gives an effects button a ClickListener for kind, so a click applies the effect that
 * ClickListener maps to that kind, or finishes the screen when kind is 7.
 */
package binder;

import android.widget.Button;

import click.ClickListener;

import com.dordador.photo.effect.EffectsActivity;

/** Joins an effect button to the click kind of its effect. */
public class ButtonBinder {
    public static void bind(EffectsActivity activity, int kind, Button button) {
        button.setOnClickListener(new ClickListener(activity, kind));
    }
}
