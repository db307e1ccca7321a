/*
 * Loads one team message and drives the detail view. onStart watches the local Realm database for
 * the message id and also fetches that message over HTTP. The fetched result is written into
 * Realm, which makes the Realm query emit again, so the screen is always rendered from the
 * database copy. Each rendered message is marked read on the server if it is unread. Reply and
 * trash act on the detached copy kept in mTeamMessage, and the recipients label toggles between a
 * short and a long form.
 */
package com.brareno.android.app.team.messages.detail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.messages.TeamMessagesFormatter;
import com.brareno.android.app.team.messages.list.MessagesListPresenter;
import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.TeamMessagesEndPoint;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

class MessagePresenter extends MessagesListPresenter implements MessageContract.Presenter {
    /**
     * The recipients start in short form, and each click on the recipients label flips this flag.
     */
    private boolean mIsShowingShortRecipients = true;
    private final int mMessageId;
    /**
     * A detached copy of the last loaded message, and null until the first Realm result arrives.
     */
    private TeamMessage mTeamMessage;

    private SpannableString mShortRecipientsInfo;
    private SpannableString mLongRecipientsInfo;

    MessagePresenter(BaseTeamContract.View view, int messageId) {
        super(view);
        mMessageId = messageId;
        // This generic subtitle shows until the message loads and the subtitle is replaced with
        // the sender's name.
        getMessageView().setPageSubtitle(R.string.message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The async query first emits unloaded results, and the filter drops them. Later emissions
        // follow every change to the matching row, including the writes made below.
        getRealm().where(TeamMessage.class).equalTo("id", mMessageId).findAllAsync().asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(results -> {
                    if (!results.isEmpty()) {
                        final TeamMessage teamMessage = results.get(0);
                        if(teamMessage == null) return;
                        // The message is copied out of Realm so that it can be read after the live
                        // object changes or the database is closed.
                        mTeamMessage = getRealm().copyFromRealm(teamMessage);

                        if (getMessageView() != null) {
                            getMessageView().setPageSubtitle(
                                    getMessageView().getActivityContext().getString(R.string.message_from, mTeamMessage.getFrom_user()));
                            updateUI(mTeamMessage);
                        }
                        // This runs on every emission, but the request is sent only while the
                        // loaded copy is unread.
                        markAsReadMessage();
                    }
                });
        getMessageByHttp();
    }

    private void getMessageByHttp() {
        final TeamMessagesEndPoint endPoint = new TeamMessagesEndPoint();
        // The response is not stored automatically; onSuccess stamps the team id and then saves
        // it, which in turn triggers the Realm subscriber above.
        endPoint.doNotStoreModel();
        endPoint.$id = Integer.toString(mMessageId);
        endPoint.setLifecycleView(getMessageView());
        RxApi.createResultSingle(endPoint).subscribe(new ApiSingleObserver<ResultModel<TeamMessage>>() {
            @Override
            public void onSuccess(@NonNull ResultModel<TeamMessage> teamMessageResultModel) {
                if (teamMessageResultModel.getResult() != null) {
                    final TeamMessage teamMessage = teamMessageResultModel.getResult();
                    teamMessage.setTeam_id(getNginTeamId());
                    getRealm().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(teamMessage));
                }
                if (getMessageView() != null)
                    getMessageView().hideProgressIndicator();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(getMessageView() != null) {
                    getMessageView().showError(R.string.error_loading_message);
                    getMessageView().hideProgressIndicator();
                }
            }
        });
    }

    private MessageContract.View getMessageView() {
        return (MessageContract.View) getView();
    }

    private void markAsReadMessage() {
        // After the server confirms and the updated message is saved, the next emission has read
        // set, so no second request is made.
        if (!mTeamMessage.getRead()) {
            final TeamMessagesEndPoint endPoint = new TeamMessagesEndPoint();
            endPoint.doNotStoreModel();
            // The server is sent only the read flag; the updated message it returns is saved like
            // a fetched one.
            endPoint.setMethod(2);
            endPoint.$id = Integer.toString(mTeamMessage.getId());
            endPoint.setLifecycleView(getMessageView());

            final JSONObject payload = new JSONObject();
            try {
                payload.put("read", true);
                endPoint.setPayload(payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RxApi.createResultSingle(endPoint).subscribe(new ApiSingleObserver<ResultModel<TeamMessage>>() {
                @Override
                public void onSuccess(@NonNull ResultModel<TeamMessage> teamMessageResultModel) {
                    final TeamMessage teamMessage = teamMessageResultModel.getResult();
                    if (teamMessage != null) {
                        getRealm().executeTransactionAsync(realm -> {
                            teamMessage.setTeam_id(getNginTeamId());
                            realm.copyToRealmOrUpdate(teamMessage);
                        });
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    SNLog.e(this, "Error mark teamMessage as read " + e);
                }
            });
        }

    }

    @Override
    public void replyMessage() {
        analyticsUtils.buttonPress(MessageActivity.GA_REPLY_MESSAGE);
        if (getMessageView() != null) {
            // The reply goes back to the original senders, with a subject derived from the current
            // one.
            getMessageView().openCreateMessage(TeamMessagesFormatter.getReplySubject(mTeamMessage), mTeamMessage.getSenderPersonaIds());
        }
    }

    @Override
    public void trashMessage() {
        analyticsUtils.buttonPress(MessageActivity.GA_TRASH_MESSAGE);

        if (getMessageView() == null) return;

        getMessageView().showProgressIndicator(R.string.saving);

        final TeamMessagesEndPoint endPoint = new TeamMessagesEndPoint();
        endPoint.doNotStoreModel();
        endPoint.setMethod(2);
        endPoint.$id = Integer.toString(mTeamMessage.getId());
        endPoint.setLifecycleView(getMessageView());

        final JSONObject payload = new JSONObject();
        try {
            // Trashing moves the message to the "Trash" folder on the server. The returned message
            // is saved locally, which re-renders the screen with trash and reply hidden.
            payload.put("mail_folder_name", "Trash");
            endPoint.setPayload(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxApi.createResultSingle(endPoint).subscribe(new ApiSingleObserver<ResultModel<TeamMessage>>() {
            @Override
            public void onSuccess(@NonNull ResultModel<TeamMessage> teamMessageResultModel) {
                final TeamMessage teamMessage = teamMessageResultModel.getResult();
                if (teamMessage != null) {
                    getRealm().executeTransactionAsync(realm -> {
                        teamMessage.setTeam_id(getNginTeamId());
                        realm.copyToRealmOrUpdate(teamMessage);
                    });
                }
                if (getMessageView() != null) {
                    getMessageView().hideProgressIndicator();
                    getMessageView().showConfirmExit(R.string.message_moved_to_trash, 1000);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(getMessageView() != null) {
                    getMessageView().hideProgressIndicator();
                    getMessageView().showError(R.string.error_saving_trash);
                }
            }
        });

    }

    @Override
    public void clickToRecipients() {
        // Toggling does not rebuild the strings; it only switches which of the two prepared
        // strings is shown.
        mIsShowingShortRecipients = !mIsShowingShortRecipients;

        if (getMessageView() != null) {
            getMessageView().setRecipients(mIsShowingShortRecipients ? mShortRecipientsInfo : mLongRecipientsInfo);
        }
    }


    private void updateUI(TeamMessage teamMessage) {
        if (teamMessage == null) return;

        // The recipient strings are rebuilt before the holder is filled, so the recipients field
        // uses the current message.
        initRecipientsInfo(teamMessage);

        final MessageContract.TeamMessagePOJO teamMessagePOJO = new MessageContract.TeamMessagePOJO();

        teamMessagePOJO.id = teamMessage.getId();

        if (teamMessage.getSent_on() != null) {
            teamMessagePOJO.date = DateUtils
                    .getDateTimeFormatMedium(getMessageView().getActivityContext(),
                            DateUtils.zonedDateTimeFromDate(teamMessage.getSent_on()));
        }

        teamMessagePOJO.title = teamMessage.getSubject();

        teamMessagePOJO.message = teamMessage.getBody();

        // This keeps the current short or long choice when a new Realm emission re-renders the
        // screen.
        teamMessagePOJO.recipients = mIsShowingShortRecipients ? mShortRecipientsInfo : mLongRecipientsInfo;

        teamMessagePOJO.isTrashVisible = isTrashVisible();

        teamMessagePOJO.isReplyVisible = isReplyVisible();

        if (getMessageView() != null) {
            getMessageView().setMessage(teamMessagePOJO);
        }
    }

    private void initRecipientsInfo(@NonNull TeamMessage teamMessage) {
        // With zero or one recipient both forms are the same plain string, so a click changes
        // nothing visible.
        if (teamMessage.getRecipientsCount() <= 1) {
            mLongRecipientsInfo = mShortRecipientsInfo = new SpannableString(TeamMessagesFormatter.getRecipientsShort(teamMessage));
            return;
        }

        mShortRecipientsInfo = new SpannableString(TeamMessagesFormatter.getRecipientsShort(teamMessage));

        // The whole short form is underlined.
        mShortRecipientsInfo.setSpan(new UnderlineSpan(), 0, mShortRecipientsInfo.length(), 0);

        final String section = getMessageView().getString(R.string.show_less);
        final String string = TeamMessagesFormatter.getRecipientsLong(teamMessage) + section;
        mLongRecipientsInfo = new SpannableString(string);

        final int endIndex = mLongRecipientsInfo.length();
        // Only the trailing show-less text is styled. For example, a 20-character list plus a
        // 9-character label gives length 29, so the underline and accent color cover characters 20
        // to 29.
        mLongRecipientsInfo.setSpan(new UnderlineSpan(), endIndex - section.length(), endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mLongRecipientsInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getMessageView().getActivityContext(), R.color.colorAccent))
                , endIndex - section.length(), endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private boolean isTrashVisible() {
        return mTeamMessage != null && !mTeamMessage.isTrashedMessage();
    }

    private boolean isReplyVisible() {
        // Reply is offered only for received messages that are not in the trash.
        return mTeamMessage != null && !mTeamMessage.isSentMessage() && !mTeamMessage.isTrashedMessage();
    }
}
