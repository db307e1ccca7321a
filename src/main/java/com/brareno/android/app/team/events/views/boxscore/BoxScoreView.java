/*
 * Displays a per-interval box score for two teams: the away team's interval scores go on the first
 * row and every other team's on the second, with one column per interval name. setGameScore fills
 * the team names and passes the interval lists to setIntervalScore, which sends each score to
 * addIntervalScore. That method reuses or appends a ColumnView in the LinearLayout, and the first
 * column with a measurable header sets the white background's top margin. When there are more than
 * eight columns the guideline is moved, and the whole view hides when there is no interval data.
 */
package com.brareno.android.app.team.events.views.boxscore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.core.domain.IntervalScoreModel;
import com.brareno.android.core.domain.IntervalScoresModel;
import com.brareno.android.core.domain.ScoreModel;
import com.brareno.android.core.domain.TeamScore;

import java.util.List;

public class BoxScoreView extends ConstraintLayout {

    /**
     * Guideline fraction used once the column count exceeds MAX_COLUMNS_BEFORE_SHRINKING_NAME; 0.4
     * places gl_middle at 40% of this layout's width.
     */
    public static final float SHRUNK_NAME_WIDTH_RATIO = 0.4f;
    public static final int MAX_COLUMNS_BEFORE_SHRINKING_NAME = 8;

    //region ViewBindings
    @BindView(R.id.ll_box_score)
    LinearLayout mBoxScore;
    @BindView(R.id.tv_team1_name)
    TextView mTeam1Name;
    @BindView(R.id.tv_team2_name)
    TextView mTeam2Name;
    @BindView(R.id.v_white_background)
    View mWhiteBackground;
    //endregion

    private Context mContext;
    /**
     * Height of the first measured column header, reused as the white background's top margin; 0
     * means not yet set, and once it is positive it is never recomputed.
     */
    private int mTopMargin = 0;

    public BoxScoreView(final Context context) {
        super(context);
        init(context);
    }

    public BoxScoreView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_box_score, this, true));
    }

    /**
     * Expects non-null score data with both team scores; the away team's id decides which interval
     * lists go on row 0.
     */
    public void setGameScore(final ScoreModel scoreData) {
        final TeamScore awayTeamScore = scoreData.getAwayTeamScore();
        final TeamScore homeTeamScore = scoreData.getHomeTeamScore();
        final Integer myTeamId = awayTeamScore.getNginTeamId();

        mTeam1Name.setText(awayTeamScore.getName());
        mTeam2Name.setText(homeTeamScore.getName());
        setIntervalScore(scoreData.getIntervalScoresData(), myTeamId);
    }

    private void setIntervalScore(@Nullable final List<IntervalScoresModel> intervalScoresList,
                                  @Nullable final Integer myTeamId) {
        // A null or empty list hides the view and adds no columns.
        if (intervalScoresList == null || intervalScoresList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        int numberOfColumns = 0;
        int teamRow;
        for (IntervalScoresModel intervalScores : intervalScoresList) {
            // Lists whose team id matches the away team's go to row 0, and all others go to row 1.
            teamRow = intervalScores.getTeamId() == myTeamId ? 0 : 1;
            // The largest score count of any team is kept for the checks below.
            numberOfColumns = Math.max(numberOfColumns, intervalScores.getScores().size());
            for (IntervalScoreModel intervalScore : intervalScores.getScores()) {
                addIntervalScore(teamRow, intervalScore);
            }
        }

        // Example: a game with 9 innings gives numberOfColumns 9 > 8, so gl_middle moves to 0.4.
        // clone copies this layout's current constraints, so only the guideline changes when they
        // are applied back.
        if (numberOfColumns > MAX_COLUMNS_BEFORE_SHRINKING_NAME) {
            ConstraintSet set = new ConstraintSet();
            set.clone(this);
            set.setGuidelinePercent(R.id.gl_middle, SHRUNK_NAME_WIDTH_RATIO);
            set.applyTo(this);
        }

        // If lists are present but every one is empty, numberOfColumns stays 0 and the view hides.
        setVisibility(numberOfColumns > 0 ? VISIBLE : GONE);
    }

    private void addIntervalScore(final int teamRow, final IntervalScoreModel intervalScore) {
        String tag = intervalScore.getName();
        // Columns are matched by their tag, which ColumnView.setData sets to the interval name, so
        // the away and home scores for the same interval share one column. A score with an empty
        // name never sets a tag, so it gets a new column each time.
        ColumnView boxScoreColumn = (ColumnView) mBoxScore.findViewWithTag(tag);
        if (boxScoreColumn == null) {
            boxScoreColumn = new ColumnView(mContext);
            mBoxScore.addView(boxScoreColumn);
        }
        boxScoreColumn.setData(teamRow, intervalScore);

        // The margin is set only once, from the first column whose header measures taller than
        // zero.
        if (mTopMargin > 0) {
            return;
        }

        int headerHeight = boxScoreColumn.getHeaderHeight();
        if (headerHeight <= mTopMargin) {
            return;
        }
        mTopMargin = headerHeight;

        // The cast requires the background's layout params to be ConstraintLayout params. Setting
        // the header height as its top margin starts the white background below the header row.
        ViewGroup.MarginLayoutParams params =
                (ConstraintLayout.LayoutParams) mWhiteBackground.getLayoutParams();
        params.setMargins(0, mTopMargin, 0, 0);
        mWhiteBackground.setLayoutParams(params);
    }
}
