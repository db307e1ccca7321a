/*
 * Describes a /mobile_apps/release_notes request answered with ReleaseNote. It carries the app
 * name, the current and previous version strings, and a platform fixed to android unless a caller
 * overwrites that public field.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.ReleaseNote;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class ReleaseNotesEndPoint extends EndPointConfig<ReleaseNote> {

    private static final String PATH = "/mobile_apps/release_notes";

    public String internal_app_name;
    public String current_version;
    public String previous_version;
    public String platform = "android";

    /**
     * Switches to the API V1 version before storing the arguments, which are kept exactly as
     * given.
     */
    public ReleaseNotesEndPoint(String internalAppName, String currentVersion, String previousVersion) {
        super(ReleaseNote.class);
        setApiVersionV1();
        internal_app_name = internalAppName;
        current_version = currentVersion;
        previous_version = previousVersion;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
