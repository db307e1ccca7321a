/*
 * Connects the news detail screen to its presenter. The presenter acts on news ids for commenting
 * and sharing and tracks the current one. The view receives the list and is told which position to
 * show.
 */
package com.brareno.android.app.team.news.detail;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.api.realm.models.v1.News;
import com.brareno.android.core.base.BasePresenterContract;

import java.util.List;

public interface NewsDetailContract {

    interface Presenter extends BasePresenterContract {
        void commentNews(int newsId);
        void shareNews(int newsId);
        void setCurrentNewsId(int newsId);
    }

    interface View extends BaseTeamContract.View {
        void setNewsList(List<News> newsList);
        void setCurrentNewsItem(int position);

        /**
         * Declared again from the base view with the same signature.
         */
        @Override
        void hideProgressIndicator();
    }
}
