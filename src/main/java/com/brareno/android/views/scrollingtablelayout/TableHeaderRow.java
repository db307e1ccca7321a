/*
 * A TableDataRow that the adapter styles as a header, with its cells using the header column
 * layout.
 */
package com.brareno.android.views.scrollingtablelayout;

import com.brareno.android.views.R;

public class TableHeaderRow extends TableDataRow {

    public TableHeaderRow(int tableId) {
        super(tableId);
        mViewLayout = R.layout.col_header_scrolling_table_layout;
    }
}
