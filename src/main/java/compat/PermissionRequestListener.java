/*
 * Adds a stored kind to FilterAdjuster, whose inherited onGatePassed starts the launcher and
 * finishes the splash.
 */
package compat;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

import helpers.FilterAdjuster;

/** Kind 27: storage permission granted (API 23-32), so the splash opens the launcher. */
public final class PermissionRequestListener extends FilterAdjuster {
    public final int kind;

    public PermissionRequestListener(int kind, Activity_Splash splash) {
        super(splash);
        this.kind = kind;
    }
}
