/*
 * Configures an alert_preferences request, typed as AlertPreference, for one context id and one or
 * more persona ids. Both constructors pass through init, which fixes context_type to
 * "Organization" and find_or_create to 1, so only the ids differ between instances.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.AlertPreference;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;

public class AlertPreferenceEndPoint extends EndPointConfig<AlertPreference>{
    private static final transient String PATH = "alert_preferences";

    public int context_id;
    public String context_type;
    public int find_or_create;
    public ArrayList<Integer> persona_id;

    private static final String CONTEXT_TYPE = "Organization";

    public AlertPreferenceEndPoint(int contextId, int personaId) {
        super(AlertPreference.class);
        // Wraps the single persona id in a one-element list so that both constructors can share
        // init.
        ArrayList<Integer> personas = new ArrayList<>();
        personas.add(personaId);
        init(contextId, personas);
    }

    public AlertPreferenceEndPoint(int contextId, ArrayList<Integer> personaIds){
        super(AlertPreference.class);
        init(contextId, personaIds);
    }

    private void init(int contextId, ArrayList<Integer> personaIds){
        this.context_id = contextId;
        this.context_type = CONTEXT_TYPE;
        this.find_or_create = 1;
        // Stores the caller's list reference itself, so later changes to that list show up here.
        this.persona_id = personaIds;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
