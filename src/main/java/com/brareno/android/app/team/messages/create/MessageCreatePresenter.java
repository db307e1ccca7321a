/*
 * Drives the compose-message screen: it turns the current season roster and alert preferences into
 * a recipient list, tracks which recipients are chosen, checks input and posts the message. Roster
 * data arrives through onAlertPreferencesLoaded, which builds the per-member messaging permission
 * map before the recipient list, because building the list reads that map. The view reports typed
 * text and recipient picks through the handle, add and remove methods, and body, subject and
 * recipient changes re-run validation so the send button follows the state. sendMessage turns
 * subject, body and selected recipients into a JSON payload and reports success or failure back to
 * the view.
 */
package com.brareno.android.app.team.messages.create;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.messages.list.BaseMessagesListPresenter;
import com.brareno.android.core.api.realm.models.v2.AlertPreference;
import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.TeamMessagesEndPoint;
import com.brareno.android.core.domain.RosterMemberModel;
import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCreatePresenter extends BaseMessagesListPresenter implements MessageCreateContract.Presenter {
    /**
     * Recipients currently chosen; when the All Team entry is chosen it is the only element.
     */
    private List<RecipientListItem> selectedRecipients = new ArrayList<>();
    /**
     * Entries still offered as suggestions; null until the roster has loaded, so adding or
     * removing recipients relies on that having happened first.
     */
    private List<RecipientListItem> availableRecipients;
    /**
     * Persona ids to preselect for a reply; consumed once by populateRecipientList.
     */
    private List<Integer> initReplyRecipients;
    private List<RosterMemberModel> rosterMembers = new ArrayList<>();
    private List<AlertPreference> alertPreferences = new ArrayList<>();
    private String body;
    private String subject;
    private String to;
    /**
     * Last computed validity, kept so the view is told only when it changes.
     */
    private boolean isValid = false;
    /**
     * Maps persona id to whether that member may be messaged; rebuilt by storeMessagingOpt on each
     * roster load.
     */
    private SparseBooleanArray messagingOpt;

    public MessageCreatePresenter(BaseTeamContract.View view, String subject, ArrayList<Integer> recipientsList) {
        super(view);
        this.subject = subject;
        this.initReplyRecipients = recipientsList;
        // A null subject leaves the view's field untouched; the recipient ids are applied later,
        // once the roster has loaded.
        if (subject != null) {
            getMessageView().setSubject(this.subject);
        }
    }

    @Override
    public void handleToRecipientText(String text) {
        this.to = text;
    }

    @Override
    public void handleBodyText(String text) {
        this.body = text;
        // Body text takes part in validity, so a change here can enable or disable send.
        validateFields();
    }

    @Override
    public void handleSubjectText(String text) {
        this.subject = text;
        validateFields();
    }

    @Override
    public boolean handleDeleteKeyPressed() {
        //if we are in the middle of a recipient, accept and handle delete key
        if (!TextUtils.isEmpty(to)) {
            // Returning false lets the text field delete a character of the partly typed name.
            return false;
        } else if (selectedRecipients.size() > 0) {
            // With no typed text, delete removes the last chosen recipient instead.
            removeLastRecipient();
            return true;
        } else {
            if (getMessageView() != null) {
                getMessageView().hideRecipientList();
            }
            //don't let the delete key perform back functionality when there are no recipients
            return true;
        }
    }

    @Override
    public void addRecipient(int index, RecipientListItem selection) {
        if (selection == null) return;
        if (getMessageView() == null) return;
        if (selection.isTeamList) {
            /** All team is selected, only one recipient :
             *  1. add to recipients
             *  2. remove from availableRecipients -- this will disable them
             *  3. remove selected from selectedRecipients
             */
            availableRecipients.clear();
            selectedRecipients.clear();  //should already be empty if All Team is the selected recipient
            selectedRecipients.add(selection);

            //Clear the recipients list and add All Team selection
            getMessageView().clearRecipientsLayout();
            getMessageView().addRecipient(index, selection);
        } else {
            /** not All team
             *  1. add to recipients
             *  2. add to selectedRecipients
             *  3. remove from availableRecipients
             */
            getMessageView().addRecipient(index, selection);
            selectedRecipients.add(selection);
            availableRecipients.remove(selection);
        }

        // After All Team, or once every listed member is chosen, nothing is left to suggest.
        if (availableRecipients.isEmpty()) {
            getMessageView().hideRecipientList();
        }

        validateFields();
    }

    @Override
    public void removeRecipient(RecipientListItem selection) {
        if (selection == null) return;
        if (getMessageView() == null) return;
        if (selection.isTeamList) {
            selectedRecipients.clear();
            // Removing All Team rebuilds the full suggestion list, including the All Team entry
            // itself, since addRecipient had cleared it.
            availableRecipients = getRecipientsList();
        } else {
            selectedRecipients.remove(selection);
            // The member goes back at the end of the suggestion list, not at its sorted place.
            availableRecipients.add(selection);
        }

        getMessageView().removeRecipient(selection);
        // The view gets the whole updated list so its suggestions match availableRecipients.
        getMessageView().setInitRecipientItems(availableRecipients);
        validateFields();
    }

    @Override
    public void removeLastRecipient() {
        if (selectedRecipients == null || selectedRecipients.size() == 0) return;
        // Removes the most recently added recipient; the delete key reaches this when no text is
        // typed.
        removeRecipient(selectedRecipients.get(selectedRecipients.size() - 1));
    }

    @Override
    public void sendMessage() {
        if (getMessageView() == null) return;

        getMessageView().hideKeyboard();
        getMessageView().showProgressIndicator(R.string.sending);

        JSONObject jsonObject = getJsonObject();
        if (jsonObject == null) return; //error constructing the payload

        // The endpoint is scoped to the team id and the team's current season id, both passed as
        // strings.
        TeamMessagesEndPoint endPoint = new TeamMessagesEndPoint(String.valueOf(getNginTeamId()), String.valueOf(getNginTeam().getCurrentSeasonId()), null);
        endPoint.doNotStoreModel();
        endPoint.setMethod(1);
        endPoint.setLifecycleView(getMessageView());
        endPoint.setPayload(jsonObject);

        ApiSingleObserver<ResultModel<TeamMessage>> endpointObserver = new ApiSingleObserver<ResultModel<TeamMessage>>() {
            @Override
            public void onSuccess(@NonNull ResultModel<TeamMessage> content) {
                // Both callbacks check the view again because it may be gone by the time the
                // request finishes.
                if (getMessageView() != null) {
                    getMessageView().hideProgressIndicator();
                    getMessageView().showConfirmExit(R.string.message_sent, 1000);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (getMessageView() != null) {
                    getMessageView().hideProgressIndicator();
                    getMessageView().showError(R.string.message_send_error);
                }
            }
        };

        // The request starts on subscribe; results come back through the observer above.
        RxApi.createResultSingle(endPoint).subscribe(endpointObserver);
    }

    @Nullable
    private JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject message = new JSONObject();
            message.put("mode", "plaintext");
            message.put("subject", subject);
            message.put("body", body);
            jsonObject.put("message", message);
            // A single All Team selection is sent as the string all; otherwise recipients is an
            // array of persona ids, such as [12, 34].
            if (selectedRecipients.size() == 1 && selectedRecipients.get(0).isTeamList) {
                jsonObject.put("recipients", "all");
            } else {
                JSONArray personaIds = new JSONArray();
                for (RecipientListItem recipient : selectedRecipients) {
                    personaIds.put(recipient.personaId);
                }
                jsonObject.put("recipients", personaIds);
            }
        } catch (JSONException e) {
            SNLog.e(this, "Error constructing json payload", e);
            // A null return makes sendMessage stop without sending a request.
            return null;
        }
        return jsonObject;
    }

    @Override
    protected void onAlertPreferencesLoaded(List<AlertPreference> alertPreferences) {
        super.onAlertPreferencesLoaded(alertPreferences);
        // Pairs the freshly loaded preferences with the current season roster.
        List<RosterMemberModel> rosterList = getCurrentSeasonRoster();
        setRosterPlayers(rosterList, alertPreferences);

    }

    public void setRosterPlayers(List<RosterMemberModel> rosterMembers, List<AlertPreference> alertPreferences) {
        this.rosterMembers = rosterMembers;
        this.alertPreferences = alertPreferences;
        // storeMessagingOpt must run before populateRecipientList, whose list building filters
        // members through messagingOpt.
        storeMessagingOpt();
        populateRecipientList();
    }

    private ArrayList<RecipientListItem> getRecipientsList() {
        ArrayList<RecipientListItem> members = new ArrayList<>();
        //add roster All team
        members.add(new RecipientListItem(getMessageView().getString(R.string.team_recipient_list), "", true));

        // Sorts the stored roster list in place by RosterMemberModel's natural order, so
        // suggestions follow that order after the All Team entry.
        Collections.sort(rosterMembers);
        for (RosterMemberModel rosterMember : rosterMembers) {
            // Skips uninvited members and members whose entry is false or absent, since
            // SparseBooleanArray.get returns false for a missing key.
            if (!rosterMember.hasBeenInvited() || !messagingOpt.get(rosterMember.getPersonaId())) continue;
            members.add(new RecipientListItem(rosterMember.getFirstName(), rosterMember.getLastName(), rosterMember.getFullName(), rosterMember.getThumbnails().getSmall(), rosterMember.getPersonaId()));
        }
        return members;
    }

    private void populateRecipientList() {

        if (getMessageView() == null) return;

        availableRecipients = (getRecipientsList());
        //add all to the suggestion listView
        getMessageView().setInitRecipientItems(availableRecipients);

        // After preselecting, the ids are set to null so a later roster load does not select them
        // again.
        if (initReplyRecipients != null) {
            //initialize recipient list for reply view
            for (int recipientId : initReplyRecipients) {
                // listIndex counts positions in availableRecipients, where index 0 is the All Team
                // entry, and is handed to the view with the match.
                int listIndex = 0;
                for (RecipientListItem recipientItem: availableRecipients) {
                    if (recipientItem.personaId == recipientId) {
                        selectedRecipients.add(recipientItem);
                        getMessageView().addRecipient(listIndex, recipientItem);
                        // Stops at the first match; an id with no match in the list is skipped.
                        break;
                    }
                    ++listIndex;
                }
            }

            //reply recipients initialized
            initReplyRecipients = null;
        }
    }

    private void storeMessagingOpt() {
        //create the roster member permission SparseArray
        messagingOpt = new SparseBooleanArray();

        for (RosterMemberModel rosterMember : rosterMembers) {
            // Only invited members get an entry.
            if (!rosterMember.hasBeenInvited()) continue;
            boolean messaging = false;
            int optIn = 0;
            int optOut = 0;
            for (AlertPreference alertPreference : alertPreferences) {
                // Counts this member's enabled and disabled preferences; two enabled and one
                // disabled gives optIn 2 and optOut 1.
                if (rosterMember.getPersonaId() == alertPreference.getContact_preference().getPersona_id()) {
                    if (alertPreference.getEnabled()) {
                        optIn++;
                    } else {
                        optOut++;
                    }
                }
            }
            // An invited member who is neither pending nor accepted stays false.
            if (rosterMember.isInvitePending()) {
                //if there hasn't been an explicit opt-out, allow messaging
                messaging = (optOut == 0);
            }
            // Checked after the pending rule, so if both flags are set the opt-in rule decides; an
            // accepted member with no preferences gets false.
            if (rosterMember.isInviteAccepted()) {
                //in order to message, there has to be an explicit opt-in
                messaging = optIn > 0;
            }
            
            messagingOpt.put(rosterMember.getPersonaId(), messaging);
        }
    }

    private void validateFields() {
        boolean before = isValid;
        // Subject is not required: one recipient plus a non-empty body is enough, so All Team with
        // body text enables send.
        isValid = selectedRecipients.size() > 0 && !TextUtils.isEmpty(body);
        //only update the send button when validity changes
        if (before != isValid) {
            if (getMessageView() != null) {
                getMessageView().setEnabledSend(isValid);
            }
        }
    }

    /**
     * Casts the base view; callers check the result for null.
     */
    private MessageCreateContract.View getMessageView() {
        return (MessageCreateContract.View) getView();
    }
}
