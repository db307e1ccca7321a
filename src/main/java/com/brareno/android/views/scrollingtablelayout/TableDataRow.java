/*
 * Holds one table row: the fixed-column text, the strings of its scrolling cells, an optional
 * object passed to the fixed-column bind listener, and an icon URL. Its cells use the data column
 * layout by default.
 */
package com.brareno.android.views.scrollingtablelayout;

import androidx.annotation.VisibleForTesting;

import com.brareno.android.views.R;

import java.util.ArrayList;

public class TableDataRow extends BaseTableRow {

    private ArrayList<String> mData;
    private String mFixedColumn;
    private Object mFixedColumnData;
    private String mIconUrl;

    public TableDataRow(int tableId) {
        super(tableId);
        mViewLayout = R.layout.col_data_scrolling_table_layout;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void setData(ArrayList<String> data) {
        this.mData = data;
    }

    /**
     * Creates the list on first use, so values can be appended without calling setData.
     */
    public void addData(String value) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(value);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public String getFixedColumn() {
        return mFixedColumn;
    }

    public void setFixedColumn(String fixedColumn) {
        this.mFixedColumn = fixedColumn;
    }

    String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    Object getFixedColumnData() {
        return mFixedColumnData;
    }

    /**
     * Replaces any earlier value rather than adding to it.
     */
    public void addFixedColumnData(Object value) {
        mFixedColumnData = value;
    }

}
