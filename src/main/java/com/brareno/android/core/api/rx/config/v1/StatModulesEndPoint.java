package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.StatModule;
import com.brareno.android.core.api.rx.config.EndPointConfig;

/**
 * Use to query API to get a list of Stat Modules, optionally for a specific Sport
 */
public class StatModulesEndPoint extends EndPointConfig<StatModule> {

    private static final String PATH = "stat_modules";

    /**
     * Optional. It stays null unless a caller assigns it, which leaves the query unfiltered by
     * sport.
     */
    public String sport_id;

    public StatModulesEndPoint(){
        super(StatModule.class);

        setSportsVersionV1();
        setApiVersionV1();
    }

    @Override
    public String getPath() {
        return PATH;
    }

}
