/*
 * Ties a kind tag to the splash screen through the FilterAdjuster base; apart from storing the
 * kind, this class adds nothing to the base.
 */
package permissions;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

import helpers.FilterAdjuster;

/** Kind 2: below API 23 no runtime permission applies, so the splash opens the launcher. */
public final class LegacyPermissionListener extends FilterAdjuster {
    public final int kind;

    public LegacyPermissionListener(int kind, Activity_Splash splash) {
        super(splash);
        this.kind = kind;
    }
}
