/*
 * Loads a team's messages for one folder from the API page by page and writes them into Realm. The
 * list view is fed from a live Realm query, not from the network response. On the first team load
 * the HTTP fetch starts, and every team load shows the spinner and subscribes to Realm, whose
 * changes are converted to rows and pushed to the view. Page 1 deletes the folder's stored
 * messages before saving, and each page that is not the last requests the next. The Realm
 * subscription ends on stop, the paging stream on destroy.
 */
package com.brareno.android.app.team.messages;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.rx.ApiObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.TeamMessagesEndPoint;
import com.brareno.android.core.api.rx.observables.PaginatingObservable;
import com.brareno.android.utils.datetime.DateUtils;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

class MessagesPresenter extends BaseTeamPresenter implements MessagesContract.Presenter {

    /**
     * Number of messages requested per page.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * The folder name is appended to this to form the request tag, so cancelling one folder's
     * request leaves other folders' requests alone.
     */
    private static final String TEAM_MESSAGES_REQUEST_TAG = "TEAM_MESSAGES_REQUEST_TAG";

    /**
     * Set after the first team load, so later loads reuse Realm data without another HTTP fetch.
     */
    private boolean mHaveTeam;
    private final String mFolderName;
    private final String mNowDate;
    private PaginatingObservable<TeamMessage> mPaginatingObservable;
    private Disposable mResultListDisposable;

    Disposable mRealmDisposable;

    MessagesPresenter(BaseTeamContract.View view, String folderName) {
        super(view, true, false);
        mFolderName = folderName;
        getMessagesView().setPageSubtitle(R.string.messages);
        // Label shown for messages that have no sent time; it is read once here.
        mNowDate = getMessagesView().getString(R.string.now);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the Realm subscription ends on stop; the paging request keeps running until
        // onDestroy.
        if (mRealmDisposable != null && !mRealmDisposable.isDisposed()) {
            mRealmDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the paging stream and its HTTP subscription before the base class tears down.
        if (mPaginatingObservable != null) {
            mPaginatingObservable.onDestroy();
        }
        mPaginatingObservable = null;

        if (mResultListDisposable != null) {
            mResultListDisposable.dispose();
        }
        mResultListDisposable = null;

        super.onDestroy();
    }

    @Override
    protected void onTeamLoaded() {
        // Only the first team load fires the HTTP fetch; later network reloads come through
        // refreshData.
        if (!mHaveTeam) {
            callHttpMessageQuery();
        }

        mHaveTeam = true;
        // The spinner stays on until one of three things happens: a non-empty Realm result
        // arrives, an empty page comes back, or the fetch fails.
        getMessagesView().setRefreshing(true);
        initRealmMessages();
    }

    /**
     * Maps each stored message to a row. Sent messages use the to_recipients string with a short
     * recipient summary, and received ones use from_sender with the sender's name. A missing sent
     * time shows the now label instead of a formatted date.
     */
    private List<MessagesContract.TeamMessagePOJO> convertToPOJO(List<TeamMessage> messages) {
        List<MessagesContract.TeamMessagePOJO> pojoMessages = new ArrayList<>(messages.size());
        Context context = getMessagesView().getActivityContext();

        for (TeamMessage message : messages) {
            MessagesContract.TeamMessagePOJO pojoMessage = new MessagesContract.TeamMessagePOJO();
            pojoMessage.id = message.getId();
            pojoMessage.title = message.getSubject();
            pojoMessage.sender = message.isSentMessage()
                    ? context.getString(R.string.to_recipients, TeamMessagesFormatter.getRecipientsShort(message))
                    : context.getString(R.string.from_sender, message.getFrom_user());
            pojoMessage.message = message.getBody();

            pojoMessage.messageDate = (message.getSent_on() == null)
                ? mNowDate
                : DateUtils.getDateTimeFormatMedium(context, DateUtils.zonedDateTimeFromDate(message.getSent_on()));

            pojoMessage.isRead = message.getRead();
            pojoMessages.add(pojoMessage);
        }

        return pojoMessages;
    }


    private MessagesContract.View getMessagesView() {
        return (MessagesContract.View) getView();
    }

    private void initRealmMessages() {
        // Runs an async query for this team and folder, newest first. The flowable emits again on
        // every Realm change, and the isLoaded filter drops the emission that comes before the
        // async query finishes.
        mRealmDisposable = getRealm()
                .where(TeamMessage.class)
                .equalTo("team_id", getNginTeamId())
                .equalTo("mail_folder_name", mFolderName)
                .sort("sent_on", Sort.DESCENDING)
                .findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe((result) -> {
                    if (getMessagesView() != null) {
                        List<MessagesContract.TeamMessagePOJO> pojos = convertToPOJO(result);
                        // Empty results are never pushed, so the view keeps its previous rows and
                        // its spinner; onNext handles the empty case instead.
                        if (!pojos.isEmpty()){
                            getMessagesView().setMessages(pojos);
                            getMessagesView().setRefreshing(false);
                        }
                    }
                });
    }

    private void callHttpMessageQuery() {

        // A fetch already in flight is cancelled by tag and its subscription disposed before a new
        // stream is built, so a refresh restarts from page 1.
        if (mResultListDisposable != null) {
            Api.getInstance().cancelRequest(TEAM_MESSAGES_REQUEST_TAG + mFolderName);
            mResultListDisposable.dispose();
        }

        // mResultListDisposable is disposed above but not cleared, so the previous paging stream
        // is marked done whenever an earlier subscription existed.
        if (mPaginatingObservable != null && mResultListDisposable != null) {
            mPaginatingObservable.done();
        }

        TeamMessagesEndPoint endPoint = new TeamMessagesEndPoint(Integer.toString(getNginTeam().getId()), null, mFolderName);
        endPoint.doNotStoreModel();
        endPoint.setTag(TEAM_MESSAGES_REQUEST_TAG + mFolderName);
        endPoint.setPageSize(PAGE_SIZE);
        endPoint.setLifecycleView(getMessagesView());

        mPaginatingObservable = RxApi.createPaginatingObservable(endPoint);
        mPaginatingObservable.subscribe(new ApiObserver<ResultsModel<TeamMessage>>() {
            @Override public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                mResultListDisposable = d;
            }

            @Override public void onError(Throwable e) {
                if (getMessagesView() == null) return;
                getMessagesView().setRefreshing(false);
                getMessagesView().showError(R.string.error_loading_message);
            }

            @Override public void onComplete() {
                // unused
            }

            @Override public void onNext(ResultsModel<TeamMessage> result) {
                if (getMessagesView() == null) return;

                // For example, if the server reports three pages, pages 1 and 2 have isLastPage
                // false and page 3 has it true, so getNextPage runs twice.
                boolean isFirstPage = result.getMetadata().getPagination().getFirst_page();
                boolean isLastPage = result.getMetadata().getPagination().getLast_page();

                final List<TeamMessage> messages = result.getResult();

                // tag each message with the current team id
                for (TeamMessage message : messages) {
                    // The Realm query filters on team_id, so each message must carry it before
                    // saving or it never appears in the list.
                    message.setTeam_id(getNginTeam().getId());
                }

                // add or update realm database. the realm query will then update the list
                getRealm().executeTransactionAsync(realm -> {

                    // delete existing items from Realm if refreshing from page 1
                    if (isFirstPage) {
                        // Delete and insert run in one transaction, so the live query sees the
                        // folder replaced at once rather than empty in between.
                        RealmResults<TeamMessage> messageRealmResults = realm.where(TeamMessage.class)
                                .equalTo("team_id", getNginTeamId())
                                .equalTo("mail_folder_name", mFolderName)
                                .findAll();
                        messageRealmResults.deleteAllFromRealm();
                    }
                    realm.copyToRealmOrUpdate(messages);
                });

                // if more pages remain, request the next one
                if (!isLastPage) {
                    mPaginatingObservable.getNextPage();
                }

                // Realm query wont return if no items are returned from rest
                if (messages.isEmpty()) {
                    // Clears the list and stops the spinner here because the Realm subscriber
                    // never pushes an empty result.
                    getMessagesView().setMessages(new ArrayList<>());
                    getMessagesView().setRefreshing(false);
                }
            }
        });

        // Starts the fetch at page 1 only after the observer is attached, so the first response
        // reaches onNext.
        mPaginatingObservable.getPage(1);
    }

    @Override
    public void refreshData() {
        // A manual refresh always restarts paging from page 1, which replaces the folder's stored
        // messages when the first page arrives.
        callHttpMessageQuery();
    }
}
