/*
 * Describes persona_listenees requests answered with PersonaListener. The id stored by
 * setResendInvite chooses between the collection path and a resend-invite path. The static
 * getDeletePath builds a delete path without needing an instance.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.PersonaListener;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class PersonaListeneeEndPoint extends EndPointConfig<PersonaListener> {

    private static final transient String PATH_FORMAT = "/persona_listenees";
    private static final transient String RESEND_INVITE_PATH_FORMAT = "/persona_listenees/%d/resend_invite";
    private static final transient String DELETE_PATH_FORMAT = "/persona_listenees/%d";

    public static final transient String INITIATOR_ROSTER = "mobile_android_roster";
    public static final transient String INITIATOR_ACCOUNT = "mobile_android_account";
    private int id;

    public PersonaListeneeEndPoint() {
        super(PersonaListener.class);
    }

    @Override
    public String getPath() {
        // Any id above zero picks the resend path, so 7 gives /persona_listenees/7/resend_invite.
        // The default 0, or a negative id, keeps /persona_listenees.
        if (id > 0) {
            return String.format(Locale.US, RESEND_INVITE_PATH_FORMAT, id);
        }
        return PATH_FORMAT;
    }

    public void setResendInvite(int id) {
        this.id = id;
    }

    /**
     * Locale.US keeps the digits plain ASCII, so id 12 yields /persona_listenees/12.
     */
    public static String getDeletePath(int id){
        return String.format(Locale.US, DELETE_PATH_FORMAT, id);
    }

}
