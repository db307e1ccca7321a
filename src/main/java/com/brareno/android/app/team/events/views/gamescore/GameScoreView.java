/*
 * Shows a game summary: a status line, then a name, a formatted score and a logo for each team,
 * with the away team on row 1 and the home team on row 2. setGameScore reads everything from one
 * ScoreModel in a single pass. It uses EventUtils for the status text, TeamScore's formatter for
 * the scores, and TSTeamLogoUtils to draw each logo from its thumbnail URL, color and sport key.
 */
package com.brareno.android.app.team.events.views.gamescore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.core.domain.ScoreModel;
import com.brareno.android.core.domain.TeamScore;
import com.brareno.android.utils.sports.EventUtils;
import com.brareno.android.views.bezelimageview.BezelImageView;
import com.brareno.android.views.team.TSTeamLogoUtils;

import java.util.Objects;

public class GameScoreView extends ConstraintLayout {

    //region ViewBindings
    @BindView(R.id.tv_game_status)
    TextView mGameStatus;
    @BindView(R.id.tv_team1_name)
    TextView mTeam1Name;
    @BindView(R.id.tv_team1_score)
    TextView mTeam1Score;
    @BindView(R.id.biv_team1_icon)
    BezelImageView mTeam1Icon;
    @BindView(R.id.tv_team2_name)
    TextView mTeam2Name;
    @BindView(R.id.tv_team2_score)
    TextView mTeam2Score;
    @BindView(R.id.biv_team2_icon)
    BezelImageView mTeam2Icon;
    //endregion

    public GameScoreView(final Context context) {
        super(context);
        init(context);
    }

    public GameScoreView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_game_score, this, true));
    }

    /**
     * Expects a non-null model and non-null team scores. The away team is filled completely before
     * the home team is read, so a failure partway leaves the home row with its earlier content.
     */
    public void setGameScore(final ScoreModel gameScore) {
        mGameStatus.setText(EventUtils.getDisplayString(gameScore.getGameStatus()));
        final TeamScore awayTeamScore = gameScore.getAwayTeamScore();
        mTeam1Name.setText(awayTeamScore.getName());
        mTeam1Score.setText(TeamScore.Companion.formatScore(awayTeamScore.getScore()));

        // requireNonNull throws NullPointerException here on a missing sport key, before any
        // home-team field is set; the home call below passes the key without that check.
        TSTeamLogoUtils.INSTANCE.showTeamLogo(mTeam1Icon, awayTeamScore.getThumbnailURL(), awayTeamScore.getColor(), Objects.requireNonNull(gameScore.getSportKey()));

        final TeamScore homeTeamScore = gameScore.getHomeTeamScore();
        mTeam2Name.setText(homeTeamScore.getName());
        mTeam2Score.setText(TeamScore.Companion.formatScore(homeTeamScore.getScore()));
        TSTeamLogoUtils.INSTANCE.showTeamLogo(mTeam2Icon, homeTeamScore.getThumbnailURL(), homeTeamScore.getColor(), gameScore.getSportKey());
    }
}
