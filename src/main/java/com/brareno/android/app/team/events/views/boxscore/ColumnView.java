/*
 * Shows one interval as a vertical column: a header with the interval name over one score cell for
 * each of two teams. BoxScoreView creates these columns, fills one row per call to setData, and
 * reads getHeaderHeight to size its background margin.
 */
package com.brareno.android.app.team.events.views.boxscore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.core.domain.IntervalScoreModel;

public class ColumnView extends LinearLayout {

    //region ViewBindings
    @BindView(R.id.tv_col_header)
    TextView mColHeader;
    @BindView(R.id.tv_row1)
    TextView mRow1;
    @BindView(R.id.tv_row2)
    TextView mRow2;
    //endregion

    public ColumnView(final Context context) {
        super(context);
        init(context);
    }

    public ColumnView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_box_score_column, this, true));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * teamRow 0 writes the first row and any other value writes the second, so calling this once
     * per team fills both cells of the same column.
     */
    public void setData(final int teamRow, final IntervalScoreModel intervalScore) {
        String name = intervalScore.getName();
        // An empty name leaves the header and tag unchanged, so the column cannot be found again
        // by name.
        if (!TextUtils.isEmpty(name)) {
            mColHeader.setText(name);
            setTag(name);
        }
        if (teamRow == 0) {
            mRow1.setText(intervalScore.getValue());
        } else {
            mRow2.setText(intervalScore.getValue());
        }
    }

    public int getHeaderHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the header gets its natural height even
        // before this column has been laid out.
        measure(0, 0);
        return mColHeader.getMeasuredHeight();
    }
}
