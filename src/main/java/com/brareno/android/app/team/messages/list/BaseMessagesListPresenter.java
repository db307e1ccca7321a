/*
 * Works out whether the team roster has anyone a message can reach, and lets the create-message
 * action go ahead only if so. When permissions load and the current season roster is non-empty, it
 * asks for alert preferences for every roster persona in one request. Then, for each invited
 * member, it counts that member's enabled and disabled preferences and sets mValidRecipients once
 * any member qualifies. onAddMessage reads that flag: if true it calls onOpenCreateMessage,
 * otherwise it shows a dialog. Subclasses can hook onAlertPreferencesLoaded and
 * onOpenCreateMessage, both empty here.
 */
package com.brareno.android.app.team.messages.list;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v2.AlertPreference;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.AlertPreferenceEndPoint;
import com.brareno.android.core.domain.RosterMemberModel;

import java.util.ArrayList;
import java.util.List;

public class BaseMessagesListPresenter extends BaseTeamPresenter implements MessagesListContract.Presenter {
    /**
     * Starts false, so a tap on add before the preferences arrive shows the "no members" dialog.
     * Nothing here ever sets it back to false.
     */
    private boolean mValidRecipients = false;

    public BaseMessagesListPresenter(BaseTeamContract.View view) {
        super(view, false, false);
    }

    @Override
    protected void onPermissionsLoaded(final TeamPermissions permissions) {
        super.onPermissionsLoaded(permissions);
        // Skips the request for a null or empty roster, which also keeps get(0) in
        // getAlertPreferencesByHttp from failing. The flag then stays false.
        if (getCurrentSeasonRoster() != null && !getCurrentSeasonRoster().isEmpty()) {
            getAlertPreferencesByHttp();
        }
    }

    private void getAlertPreferencesByHttp() {
        final ArrayList<Integer> idArray = new ArrayList<>();
        for(RosterMemberModel item : getCurrentSeasonRoster()){
            idArray.add(item.getPersonaId());
        }
        // The org id comes from the first roster member alone and is used for the whole batch of
        // persona ids.
        int orgId = getCurrentSeasonRoster().get(0).getOrgId();
        AlertPreferenceEndPoint endPoint = new AlertPreferenceEndPoint(orgId ,idArray);
        endPoint.setLifecycleView(getView());
        endPoint.doNotStoreModel();
        RxApi.createResultListSingle(endPoint).subscribe(new ApiSingleObserver<ResultsModel<AlertPreference>>() {

            @Override
            public void onSuccess(@NonNull ResultsModel<AlertPreference> alertPreferenceResultsModel) {
                handleAlertPreferences(alertPreferenceResultsModel.getResult());
            }

            // Recipients cannot be checked after a failure, so creating a message is allowed.
            @Override
            public void onError(@NonNull Throwable e) {
                mValidRecipients = true;
            }
        });
    }

    /**
     * Each invited member is matched to the preferences whose contact preference carries the same
     * persona id. Members that are null or not invited are skipped. A null preference list or
     * roster leaves the flag alone and skips onAlertPreferencesLoaded.
     */
    public void handleAlertPreferences(final List<AlertPreference> preferences) {
        if (preferences != null && getCurrentSeasonRoster() != null) {
            for (RosterMemberModel item : getCurrentSeasonRoster()) {
                if (item != null && item.hasBeenInvited()) {
                    int enabled = 0;
                    int disabled = 0;
                    for (AlertPreference alertPref : preferences) {
                        // Preferences with no contact preference are ignored, so they count as
                        // neither enabled nor disabled.
                        if (alertPref.getContact_preference() != null && item.getPersonaId() == alertPref.getContact_preference().getPersona_id()) {
                            if (alertPref.getEnabled()) {
                                enabled++;
                            } else {
                                disabled++;
                            }
                        }
                    }
                    // Example: a pending member with no matching preferences has disabled 0 and
                    // qualifies. An accepted member with one disabled preference has enabled 0 and
                    // does not.
                    if (item.isInvitePending() && disabled == 0) { //assume pending is on. check if contact pref has been turned off
                        mValidRecipients = true;
                    } else if (item.isInviteAccepted() && enabled > 0) {
                        mValidRecipients = true; //assume default value of accepted is off, check if contact pref has been turned on
                    }
                    // Stops at the first qualifying member. If the flag was already true before
                    // the loop, the first invited member ends it.
                    if (mValidRecipients) {
                        break;
                    }
                }
            }
            // Called whether or not any member qualified.
            onAlertPreferencesLoaded(preferences);
        }
    }

    protected void onAlertPreferencesLoaded(List<AlertPreference> preferences) {

    }

    @Override
    public void onAddMessage() {
        // The analytics event is logged on every tap, before the recipient check.
        analyticsUtils.buttonPress("Create Message");
        if (mValidRecipients) {
            onOpenCreateMessage();
        } else {
            // The dialog's only button just dismisses it; nothing else happens on a blocked tap.
            new AlertDialog.Builder(getView().getActivityContext()).setTitle(R.string.cannot_create_message)
                    .setMessage(R.string.no_members_to_message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    protected void onOpenCreateMessage() {

    }
}
