/*
 * Shows a flat list of rows, possibly from several tables told apart by table id, as RecyclerView
 * rows that each pair a fixed first column with a horizontally scrolling inner RecyclerView of
 * cells. When the user scrolls one row sideways, its listener stores the offset under the row's
 * table id. It then passes the same dx, with the indexes of that table's other rows, to
 * OnRowHorizontalScrollListener, and also moves a separately held fixed header row. Rows bound
 * later are restored to the stored offset, so every row of a table stays aligned. An optional
 * header view sits at index 0 as a pseudo-row.
 */
package com.brareno.android.views.scrollingtablelayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.recyclerviews.BaseAdapter;
import com.brareno.android.views.R;

import java.util.ArrayList;
import java.util.List;

class ScrollingTableLayoutAdapter extends BaseAdapter<BaseTableRow, RecyclerView.ViewHolder> {

    /**
     * Tag value is unused here, so scroll events from the fixed header row are recognised by the
     * tag below instead.
     */
    private static final int FIXED_TABLE_HEADER_VIEW_ID = -1;
    /**
     * Used both as the pseudo-row's table id and as its view type.
     */
    private static final int HEADER_VIEW_ID = -2;
    /**
     * Put on the fixed header row's inner RecyclerView, which has no adapter position, so its
     * scroll listener can tell it apart from list rows.
     */
    private static final Object FIXED_TABLE_HEADER_VIEW_TAG = "FIXED_TABLE_HEADER_VIEW_TAG";
    private final int mHeaderRowBackgroundColor;
    private final int mDataRowBackgroundColor;
    private final int mFixedColumnMaxWidth;
    private final int mHeaderTopMargin;
    private Context mContext;
    private OnRowHorizontalScrollListener mOnRowHorizontalScrollListener;
    private OnBindFixedColumnListener mOnBindFixedColumnListener;
    /**
     * Horizontal offset in pixels per table id; SparseIntArray.get returns 0 for unknown ids, so a
     * new table starts at the left edge.
     */
    private SparseIntArray mScrollPos;
    /**
     * Cache of measured fixed-column widths per table id.
     */
    private SparseIntArray mFixedColumnWidth;
    private int mHeaderTextColor;
    private int mDataTextColor;
    private float mHeaderTextSize;
    private float mDataTextSize;
    private Typeface mHeaderTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    private Typeface mDataTypeface = Typeface.DEFAULT;
    private View mHeaderView;
    private TableDataRow mFixedHeaderRowViewData;
    private TableRowViewHolder mFixedHeaderRowViewHolder;

    ScrollingTableLayoutAdapter(Context context) {
        mContext = context;
        mHeaderRowBackgroundColor = ContextCompat.getColor(context, R.color.gray_xxlight);
        mDataRowBackgroundColor = ContextCompat.getColor(context, R.color.white);
        mHeaderTextColor = ContextCompat.getColor(context, R.color.color_content);
        mDataTextColor = ContextCompat.getColor(context, R.color.color_content);
        Resources resources = context.getResources();
        mHeaderTextSize = resources.getDimension(R.dimen.text_small);
        mDataTextSize = resources.getDimension(R.dimen.text_body);
        mFixedColumnMaxWidth = resources.getDimensionPixelSize(R.dimen.stl_fixed_col_max_width);
        mHeaderTopMargin = resources.getDimensionPixelSize(R.dimen.stl_header_top_margin);
        setHasStableIds(false);
        // Creates the two SparseIntArrays, which are null until this runs.
        clearItems();
    }

    @Override
    public int getItemViewType(@NonNull BaseTableRow item) {
        if (item.getTableId() == HEADER_VIEW_ID) {
            return HEADER_VIEW_ID;
        }
        return item.getViewLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header item is built on the single view passed to addHeaderView.
        if (viewType == HEADER_VIEW_ID) {
            return new HeaderViewHolder(mHeaderView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position, BaseTableRow item) {
        if (item == null) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        TableRowViewHolder viewHolder = (TableRowViewHolder) holder;
        TableDataRow tableDataRow = (TableDataRow) item;
        viewHolder.setFixedColumnText(tableDataRow.getFixedColumn());
        viewHolder.setData(tableDataRow.getData());
        viewHolder.setViewLayoutId(item.getViewLayoutId());
        final int tableId = item.getTableId();
        viewHolder.setHeaderRow(tableDataRow instanceof TableHeaderRow);
        viewHolder.setFixedColumnWidth(mFixedColumnMaxWidth);
        // Rows of the same table share one stored offset, so a recycled row lands where its
        // neighbours are.
        viewHolder.scrollRowTo(mScrollPos.get(tableId));

        Object fixedColViewData = tableDataRow.getFixedColumnData();
        if (mOnBindFixedColumnListener != null) {
            // The stub is found only if the row layout has stl_vs_fixed_column; the listener then
            // gets the row's fixed-column data, which may be null.
            View fixedColumnViewStub = viewHolder.getViewStub();
            if (fixedColumnViewStub != null) {
                mOnBindFixedColumnListener.onBindFixedColumnView(fixedColumnViewStub, fixedColViewData);
            }
        }
    }

    void setFixedHeaderRowView(View view) {
        // This holder is not in the list; the tag marks it for the scroll listener.
        mFixedHeaderRowViewHolder = new TableRowViewHolder(view);
        mFixedHeaderRowViewHolder.setTag(FIXED_TABLE_HEADER_VIEW_TAG);
    }

    /**
     * Requires setFixedHeaderRowView first, or the bind runs on a null holder. The stored item
     * lets scrollTable match its table id.
     */
    void setFixedHeaderRowViewData(TableDataRow item) {
        mFixedHeaderRowViewData = item;
        onBindViewData(mFixedHeaderRowViewHolder, 0, item);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // All view types share one outer row layout; only the cell layout set in onBindViewData
        // differs.
        return R.layout.row_scrolling_table_layout;
    }

    @Override
    public TableRowViewHolder getViewHolder(View view, int viewType) {
        return new TableRowViewHolder(view);
    }

    @Override
    public void clearItems() {
        // Stored offsets and width caches are reset together with the items.
        mScrollPos = new SparseIntArray();
        mFixedColumnWidth = new SparseIntArray();
        super.clearItems();
    }

    void seOnRowHorizontalScrollListener(OnRowHorizontalScrollListener listener) {
        mOnRowHorizontalScrollListener = listener;
    }

    void setOnBindFixedColumnListener(OnBindFixedColumnListener listener) {
        mOnBindFixedColumnListener = listener;
    }

    private void storeScrollPos(int tableId, int x) {
        mScrollPos.put(tableId, x);
    }

    private void scrollTable(int dx, int tableId, int fromRow) {
        // Collects positions in mItems with the same table id, skipping the row that scrolled.
        // Example: ids [1,1,1,2], row 1 scrolled by 12, so the listener gets (12, [0,2]).
        if (mOnRowHorizontalScrollListener != null && mItems != null) {
            ArrayList<Integer> rowIndexes = new ArrayList<>();
            int row = -1;
            for (BaseTableRow item : mItems) {
                row++;
                if (item.getTableId() == tableId && row != fromRow) {
                    rowIndexes.add(row);
                }
            }
            // Only scrolls the fixed header when the event came from a list row (fromRow >= 0), so
            // its own scroll is not sent back to it.
            if (mFixedHeaderRowViewData != null && mFixedHeaderRowViewData.getTableId() == tableId && fromRow >= 0) {
                mFixedHeaderRowViewHolder.scrollRowBy(dx);
            }
            mOnRowHorizontalScrollListener.onRowScrolledHorizontally(dx, rowIndexes);
        }
    }

    /**
     * Measures each of the table's fixed-column texts with unspecified constraints (measure(0, 0))
     * and keeps the widest, capped at mFixedColumnMaxWidth. With a cap of 200, widths 80 and 150
     * give 150, while 80 and 260 stop at 200.
     */
    private int getFixedColumnWidth(int tableId) {
        if (mItems == null) return 0;
        int width = mFixedColumnWidth.get(tableId);
        // A cached width is reused; a result of 0 is stored but fails this check, so it is
        // measured again.
        if (width > 0) return width;
        TextView actualText = LayoutInflater.from(mContext)
                .inflate(getItemLayoutId(0), null, false)
                .findViewById(R.id.stl_tv_fixed_column);
        width = 0;
        for (BaseTableRow item : mItems) {
            if (item.getTableId() != tableId) continue;

            actualText.setText(((TableDataRow) item).getFixedColumn());
            actualText.measure(0, 0);
            int actualTextWidth = actualText.getMeasuredWidth();

            if (actualTextWidth > mFixedColumnMaxWidth) {
                width = mFixedColumnMaxWidth;
                break;
            } else {
                if (actualTextWidth > width) {
                    width = actualTextWidth;
                }
            }
        }
        mFixedColumnWidth.put(tableId, width);

        return width;
    }

    @Nullable
    TableHeaderRow getHeaderRowForTable(int tableId) {
        if (mItems == null) return null;
        for (BaseTableRow row : mItems) {
            if (row.getTableId() != tableId || !(row instanceof TableHeaderRow)) continue;
            return (TableHeaderRow) row;
        }
        return null;
    }

    /**
     * Finds the index just past the first run of rows with tableId and inserts there. Example: ids
     * [-2,1,1,2] after 1 gives i=3. If the id is absent, i reaches the list size and the rows are
     * appended.
     */
    void insertTableAfterTableId(ArrayList<TableDataRow> rows, int tableId) {
        if (mItems == null || rows == null) return;
        int i = 0;
        boolean found = false;
        for (BaseTableRow tableRow : mItems) {
            if (tableRow.getTableId() == tableId) {
                found = true;
            } else if (found && tableRow.getTableId() != tableId) {
                break;
            }
            i++;
        }

        mItems.addAll(i, rows);
        // Tells the RecyclerView about the insertion, unlike setItems and addHeaderView.
        notifyItemRangeInserted(i, rows.size());
    }

    void addHeaderView(View headerView) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // The pseudo-row shifts every other position up by one. setItems builds a new list, so it
        // must run before this.
        BaseTableRow header = new BaseTableRow(HEADER_VIEW_ID);
        mItems.add(0, header);
        mHeaderView = headerView;
    }

    public void setItems(ArrayList<TableDataRow> items) {
        // A null list is ignored; the items are copied into a new list and no change is reported
        // to the RecyclerView.
        if (items == null) return;

        mItems = new ArrayList<>();
        mItems.addAll(items);
    }

    public void setHeaderTypeface(Typeface headerTypeface) {
        this.mHeaderTypeface = headerTypeface;
    }

    public void setDataTypeface(Typeface dataTypeface) {
        this.mDataTypeface = dataTypeface;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Wraps the header view; onBindViewData binds nothing to it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so each row reads the adapter's colours, typefaces, scroll state and items.
     */
    class TableRowViewHolder extends RecyclerView.ViewHolder {
        TextView mFixedColumn;
        private final RecyclerView mDataRow;
        private final View mItemView;
        private RecyclerView.OnScrollListener mScrollListener;
        private DataRowAdapter mAdapter;
        private LinearLayout mFixedColumnContainer;

        TableRowViewHolder(View itemView) {
            super(itemView);
            mFixedColumn = itemView.findViewById(R.id.stl_tv_fixed_column);
            mDataRow = itemView.findViewById(R.id.stl_rv_data_columns);
            mItemView = itemView;
            // Each row owns its own DataRowAdapter for the cell strings.
            mDataRow.setAdapter(mAdapter = new DataRowAdapter());
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            // Lets the outer list prefetch the first seven cells of this row when it is about to
            // appear.
            layoutManager.setInitialPrefetchItemCount(7);
            mDataRow.setLayoutManager(layoutManager);

            setupScrollListener();
            mDataRow.addOnScrollListener(mScrollListener);
            mFixedColumnContainer = itemView.findViewById(R.id.stl_ll_fixed_column_container);
        }

        private void setupScrollListener() {
            mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // RecyclerView also calls onScrolled with zero deltas, for example after
                    // layout; those are not propagated.
                    if (dx == 0) return;
                    Object view = recyclerView.getTag();
                    BaseTableRow head;
                    int fromRow = -1;
                    // The fixed header row has no adapter position, so it uses the stored header
                    // data and keeps fromRow at -1.
                    if (view != null && view.equals(FIXED_TABLE_HEADER_VIEW_TAG)) {
                        head = mFixedHeaderRowViewData;
                    } else {
                        fromRow = getAdapterPosition();
                        // List rows look up their item by adapter position; a null item stops the
                        // propagation.
                        head = (TableDataRow) getItem(fromRow);
                        if (head == null) return;
                    }
                    int tableId = head.getTableId();
                    // Saves the absolute offset of the row that moved, so rows bound later can be
                    // restored.
                    storeScrollPos(tableId, mDataRow.computeHorizontalScrollOffset());
                    scrollTable(dx, tableId, fromRow);
                }
            };
        }

        void scrollRowTo(final int x) {
            // Posted so it runs after layout, when the offset can be computed. The absolute target
            // becomes a delta: offset 40 and target 100 scroll by 60.
            mDataRow.post(new Runnable() {
                @Override
                public void run() {
                    int scrollPosition = mDataRow.computeHorizontalScrollOffset();
                    int delta = x - scrollPosition;
                    if (delta == 0) return;
                    // The listener is detached during the programmatic scroll so it does not store
                    // or broadcast the move again.
                    mDataRow.removeOnScrollListener(mScrollListener);
                    mDataRow.scrollBy(delta, 0);
                    mDataRow.addOnScrollListener(mScrollListener);
                }
            });
        }

        void scrollRowBy(int x) {
            // Relative move used to follow another row; detaching the listener prevents an endless
            // chain of echoed scrolls.
            mDataRow.removeOnScrollListener(mScrollListener);
            mDataRow.scrollBy(x, 0);
            mDataRow.addOnScrollListener(mScrollListener);
        }

        void setFixedColumnText(String text) {
            mFixedColumn.setText(text);
        }

        void setData(ArrayList<String> data) {
            mAdapter.setItems(data);
        }

        void setViewLayoutId(@LayoutRes int layoutId) {
            mAdapter.setViewLayoutId(layoutId);
        }

        View getViewStub() {
            return mItemView.findViewById(R.id.stl_vs_fixed_column);
        }

        void setFixedColumnWidth(int width) {
            // TextView.setWidth fixes the width in pixels, both minimum and maximum.
            mFixedColumn.setWidth(width);
        }

        void setTag(Object tag) {
            // Set on the inner RecyclerView because that is what onScrolled receives and reads.
            mDataRow.setTag(tag);
        }

        void setHeaderRow(boolean isHeader) {
            if (isHeader) {
                mDataRow.setBackgroundColor(mHeaderRowBackgroundColor);
                mAdapter.setTypeface(mHeaderTypeface);
                mFixedColumn.setBackgroundColor(mHeaderRowBackgroundColor);
                mFixedColumnContainer.setBackgroundColor(mHeaderRowBackgroundColor);
                mFixedColumn.setTextColor(mHeaderTextColor);
                mFixedColumn.setTypeface(mHeaderTypeface);
                mFixedColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeaderTextSize);

                ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();

                if (layoutParams instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                    // Header rows after position 1 get a top gap that separates them from the
                    // previous table. A holder outside the list has position -1, so it gets 0.
                    params.topMargin = (getAdapterPosition() > 1)
                            ? mHeaderTopMargin
                            : 0;
                    mItemView.setLayoutParams(params);
                }
            } else {
                mDataRow.setBackgroundColor(mDataRowBackgroundColor);
                mAdapter.setTypeface(mDataTypeface);
                mFixedColumnContainer.setBackgroundColor(mDataRowBackgroundColor);
                mFixedColumn.setBackgroundColor(mDataRowBackgroundColor);
                mFixedColumn.setTextColor(mDataTextColor);
                mFixedColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDataTextSize);
            }
            // Only header rows show their fixed column in capitals.
            mFixedColumn.setAllCaps(isHeader);
        }
    }

    /**
     * The receiver is expected to scroll the listed rows, which are positions in the adapter's
     * items, by dx.
     */
    interface OnRowHorizontalScrollListener {
        void onRowScrolledHorizontally(int dx, ArrayList<Integer> adjacentRowsIndex);
    }
}
