/*
 * Loads all News rows for the current team from Realm asynchronously. It hands the view a detached
 * copy, then selects the page whose id matches mNewsId. Loading starts in onStart and runs again
 * in onTeamLoaded, and is skipped while the team id is not positive. As the user pages,
 * setCurrentNewsId keeps mNewsId in step, so a later reload reselects the page being viewed. Share
 * and comment look the item up in Realm by id.
 */
package com.brareno.android.app.team.news.detail;

import com.brareno.android.app.R;
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.team.comments.CommentsActivity;
import com.brareno.android.app.team.comments.CommentsIntent;
import com.brareno.android.core.api.realm.models.v1.News;
import com.brareno.android.core.utils.ShareUtility;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

class NewsDetailPresenter extends BaseTeamPresenter implements NewsDetailContract.Presenter {

    /**
     * Begins as the id from the intent, then follows the selected page.
     */
    private int mNewsId;
    private RealmResults<News> mNewsList;

    NewsDetailPresenter(NewsDetailContract.View view, int newsId) {
        super(view);
        mNewsId = newsId;
        getNewsView().setPageSubtitle(R.string.news_title);
        GroupedNotificationHelper.getInstance().resetNewsGroupedNotificationsCount(getTeamId());
    }

    @Override
    public void onStart() {
        super.onStart();
        loadNews();
    }

    @Override
    protected void onTeamLoaded() {
        loadNews();
    }

    private void loadNews() {
        // Team ids of zero or below mean the team is not known yet; onTeamLoaded retries.
        if (getNginTeamId() <= 0) {
            return;
        }
        RealmQuery<News> query = getNewsRealmQuery(getRealm());
        // The isLoaded filter drops the empty first emission of the async query. Results are
        // delivered on the main thread and disposed with scopeProvider. Each later change to the
        // results runs setNewsList again.
        query.findAllAsync().asFlowable().filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(newsList -> {
            mNewsList = newsList;
            setNewsList();
        });
    }

    private void setNewsList(){
        if (getNewsView() == null){
            return;
        }
        // copyFromRealm gives the view unmanaged objects. The matching loop below walks the
        // managed results, so positions line up.
        getNewsView().setNewsList(getRealm().copyFromRealm(mNewsList));
        int i = 0;
        for (News news : mNewsList) {
            // Example: ids [12, 7, 30] with mNewsId 7 select position 1. With no match, no page is
            // selected.
            if (news.getId() == mNewsId) {
                getNewsView().setCurrentNewsItem(i);
                return;
            }
            i++;
        }
    }

    private RealmQuery<News> getNewsRealmQuery(Realm realm) {
        return realm.where(News.class).equalTo("teamId",getNginTeamId());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mNewsList != null) {
            mNewsList.removeAllChangeListeners();
        }
    }

    @Override
    public void commentNews(int newsId) {
        News news = getNewsById(newsId);
        // A comment element id of -1 means comments are off, so an error shows instead of opening
        // comments.
        if (news.getCommentElementId() == -1) {
            getNewsView().showError(R.string.comments_disabled);
            return;
        }
        CommentsIntent.showCommentsActivity(getNewsView().getActivityContext(), createTeamPageIntent(getNewsView().getActivityContext(), CommentsActivity.class), news.getCommentElementId());
    }

    @Override
    public void shareNews(int newsId) {
        News item = getNewsById(newsId);
        // A null title becomes "", so a title "Win" with URL u gives "Win u", and a null title
        // gives " u".
        String message = (item.getTitle() != null ? item.getTitle() : "") + " " + item.getUrl_string();
        ShareUtility.shareText(getNewsView().getActivityContext(), message);
    }

    private News getNewsById(int newsId) {
        // findFirst returns the first row with that id, or null if there is none.
        return getRealm().where(News.class).equalTo("id", newsId).findFirst();
    }

    private NewsDetailContract.View getNewsView() {
        return ((NewsDetailContract.View) getView());
    }

    @Override
    public void setCurrentNewsId(int newsId){
        mNewsId = newsId;
    }
}
