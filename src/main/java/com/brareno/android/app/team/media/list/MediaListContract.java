/*
 * View and presenter types for the media list screen; neither adds members to its base.
 */
package com.brareno.android.app.team.media.list;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

interface MediaListContract {
    interface View extends BaseTeamContract.View {

    }

    interface Presenter extends BasePresenterContract {

    }
}
