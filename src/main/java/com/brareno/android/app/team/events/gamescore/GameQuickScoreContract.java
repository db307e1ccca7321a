/*
 * Declares the view/presenter pair for quick game scoring. The presenter receives score steps,
 * typed scores, status, comment and send requests. The view is handed scores, status and comment,
 * and is told whether decimal scores and saving are enabled.
 */
package com.brareno.android.app.team.events.gamescore;

import com.brareno.android.app.team.base.BaseTeamContract;

public interface GameQuickScoreContract {
    interface View extends BaseTeamContract.View {
        void updateScore(String homeTeamScore, String awayTeamScore);

        void updateUI(String gameStatus, String homeTeamScore, String awayTeamScore, String comment);

        void setDecimalScoreEnable(boolean decimalEnabled);

        void setEnableSave(boolean enabled);

        void setSelectedStatus(int position);
    }

    interface Presenter extends BaseTeamContract.Presenter {
        void decrementHomeScore();

        void incrementHomeScore();

        void decrementAwayScore();

        void incrementAwayScore();

        void onChangeHomeScore(String score);

        void onChangeAwayScore(String score);

        void onChangeStatus(int position);

        void onChangeComment(String comment);

        void onSendScore();
    }
}
