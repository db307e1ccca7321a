/*
 * Contract for team chat settings: the presenter mutes the channel, and the view shows the mute
 * state, member count and team details.
 */
package com.brareno.android.app.messaging.chat.settings;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.api.realm.models.v3.Team;

public interface ITeamChatSettingsContract {

    interface Presenter extends BaseTeamContract.Presenter {
        void muteChannel(boolean mute);
    }

    interface View extends BaseTeamContract.View {
        void setMuteSwitch(boolean isMuted);

        void setRosterMembers(int count);

        void setTeamData(Team team);
    }
}
