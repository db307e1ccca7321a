package com.brareno.android.views.scrollingtablelayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.views.R;

import java.util.ArrayList;

/**
 * ScrollingTableLayout is a complex view that displays a data table with a fixed column. When the user scrolls up or down the fixed columns always remain attached to each row.
 * When the user scrolls left or right only the non fixed columns move to the left or right.
 */
public class ScrollingTableLayout extends FrameLayout implements ScrollingTableLayoutAdapter.OnRowHorizontalScrollListener
{
	/**
	 * The RecyclerView keeps only two off-screen rows cached.
	 */
	private static final int VIEW_CACHE_SIZE = 2;

	private LinearLayoutManager mLayoutManager;
	private RecyclerView mRecyclerView;
	private View mFixedTableRowView;
	private ScrollingTableLayoutAdapter mAdapter;
	private final Context mContext;
	private View mHeaderView;

	public ScrollingTableLayout(Context context)
	{
		this(context, null, 0);
	}

	public ScrollingTableLayout(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ScrollingTableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	private void init()
	{
		final LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, rootView is this layout, so the lookups below search the
		// inflated children.
		final View rootView = inflater.inflate(R.layout.view_scrolling_table_layout_container, this, true);

		mFixedTableRowView = rootView.findViewById(R.id.fl_stl_fixed_table_row);

		mLayoutManager = new LinearLayoutManager(mContext);
		mAdapter = new ScrollingTableLayoutAdapter(mContext);
		// Rows report horizontal scrolls back here so that the other bound rows can follow.
		mAdapter.seOnRowHorizontalScrollListener(this);

		// NOTE:
		// DO NOT use the setFixedTableRowVisibility() method to hide the fixed header row view since that
		// helper method compares header view references and the fixed header row wont have a ref to the
		// users header view
		mAdapter.setFixedHeaderRowView(mFixedTableRowView);

		mRecyclerView = (RecyclerView)rootView.findViewById(R.id.rv_stl_main_view);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnScrollListener(getVerticalScrollListener());
		mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

		// keep the recyclerview view cache size small
		mRecyclerView.setItemViewCacheSize(VIEW_CACHE_SIZE);
		mRecyclerView.setNestedScrollingEnabled(false);
	}

	private RecyclerView.OnScrollListener getVerticalScrollListener()
	{
		return new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				// On every vertical scroll, the fixed row's visibility, header data and offset are
				// recomputed from the first visible item.
				final int pos = mLayoutManager.findFirstVisibleItemPosition();
				setFixedTableRowVisibility();
				setFixedTableRowHeaderData(pos);

				// When the next item starts another table, its header pushes the fixed row up
				// instead of overlapping it.
				final BaseTableRow nextAdapterItem = mAdapter.getItem(pos + 1);
				if (nextAdapterItem != null && nextAdapterItem instanceof TableHeaderRow)
				{
					translateFixedHeaderRow();
				}
				else
				{
					mFixedTableRowView.setTranslationY(0);
				}
			}
		};
	}

	private void setFixedTableRowVisibility()
	{
		// dont show the fixed table data row if the users header view is still showing
		if (mHeaderView != null && mLayoutManager.getChildAt(0) == mHeaderView)
		{
			// INVISIBLE rather than GONE, so the fixed row keeps its layout space.
			mFixedTableRowView.setVisibility(View.INVISIBLE);
		}
		else
		{
			mFixedTableRowView.setVisibility(View.VISIBLE);
		}
	}

	private void translateFixedHeaderRow()
	{
		// Child 1 is the view after the top one. It is only called here when that item is a
		// TableHeaderRow.
		final View tableHeaderRow = mLayoutManager.getChildAt(1);
		if (tableHeaderRow == null)
		{
			return;
		}

		final int top = tableHeaderRow.getTop();
		final int tableHeaderHeight = tableHeaderRow.getHeight();
		// The fixed row slides up by as much as the incoming header overlaps it. For example,
		// height 50 and top 30 give a translation of -20, and from top 50 on the translation is 0.
		if (top <= tableHeaderHeight)
		{
			mFixedTableRowView.setTranslationY(top - tableHeaderHeight);
		}
		else
		{
			mFixedTableRowView.setTranslationY(0);
		}
	}

	/**
	 * Helper method - sets the data in the fixed column header row view
	 *
	 * @param adapterPosition index of the current top visible adapter item
	 */
	private void setFixedTableRowHeaderData(int adapterPosition)
	{
		final BaseTableRow currentTopVisibleItem = mAdapter.getItem(adapterPosition);
		if (currentTopVisibleItem == null)
		{
			return;
		}

		// The fixed row shows the header of the table that owns the top item. It is left unchanged
		// if that table has no header row.
		final TableHeaderRow tableHeaderRow = mAdapter.getHeaderRowForTable(currentTopVisibleItem.getTableId());
		if (tableHeaderRow != null)
		{
			mAdapter.setFixedHeaderRowViewData(tableHeaderRow);
		}
	}

	/**
	 * Implementation of adapter's OnRowHorizontalScrollListener - the list of updated rows scroll to the correct position
	 *
	 * @param scrollX   x coord to horizontally scroll to
	 * @param changedAt list of row indexes which changed after the last scroll action
	 */
	@Override
	public void onRowScrolledHorizontally(int scrollX, ArrayList<Integer> changedAt)
	{
		for (Integer index : changedAt)
		{
			// Every changed index is cast to TableRowViewHolder, so a holder of another type at
			// that position throws ClassCastException.
			final ScrollingTableLayoutAdapter.TableRowViewHolder cachedRowHolder = (ScrollingTableLayoutAdapter.TableRowViewHolder)mRecyclerView
				.findViewHolderForAdapterPosition(index);

			// check to see that the view hasn't been recycled
			if (cachedRowHolder != null)
			{
				// Rows still bound scroll in place. Recycled rows are rebound through
				// notifyItemChanged instead.
				cachedRowHolder.scrollRowBy(scrollX);
			}
			else
			{
				mAdapter.notifyItemChanged(index);
			}
		}
	}

	/**
	 * Sets the listener responsible for binding client data to the fixed column
	 *
	 * @param listener callback to set
	 */
	public void setOnBindFixedColumnListener(OnBindFixedColumnListener listener)
	{
		if (mAdapter != null)
		{
			mAdapter.setOnBindFixedColumnListener(listener);
		}
	}

	/**
	 * Public method - sets data for the rows table that will eventually be rendered
	 *
	 * @param data the list of rows the user is interested in displaying in the table's rows
	 */
	public void setTableData(ArrayList<TableDataRow> data)
	{
		// early out / defensive check - bail if the mAdapter hasn't been created yet
		if (mAdapter == null)
		{
			return;
		}

		mAdapter.setItems(data);

		// check to see if we can set any table header row data
		setFixedTableRowHeaderData(0);
	}

	/**
	 * Public method - clears the table data
	 */
	public void clearTableData()
	{
		if (mAdapter == null)
		{
			return;
		}

		mAdapter.clearItems();
	}

	/**
	 * Public method - adds another row to the existing table
	 * NOTE: must call renderTable() after adding rows in order for them to show up in the table
	 *
	 * @param row single row to be added to the table
	 */
	public void addTableRow(TableDataRow row)
	{
		// early out / defensive check - bail if the mAdapter hasn't been created yet
		if (mAdapter == null)
		{
			return;
		}

		mAdapter.addItemWithoutRefresh(row);
	}

	/**
	 * Public method - calls notifyDataSetChanged() to update the UI
	 */
	public void renderTable()
	{
		// early out / defensive check - bail if the mAdapter hasn't been created yet
		if (mAdapter == null)
		{
			return;
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Inserts a new table after the table id specified
	 *
	 * @param data         the new data to render in the new table
	 * @param anchorTabdId used for positioning the table after the specified tableID within the adapter
	 */
	public void insertTableAfterTableId(ArrayList<TableDataRow> data, int anchorTabdId)
	{
		if (mAdapter == null)
		{
			return;
		}
		mAdapter.insertTableAfterTableId(data, anchorTabdId);
	}

	/**
	 * Public method - clients can add a custom header to the table above the first available row
	 *
	 * @param headerView the table header view to add
	 */
	public void addHeaderView(View headerView)
	{
		if (mAdapter == null)
		{
			return;
		}

		// The reference is kept so the scroll listener can hide the fixed row while this view is
		// the first child.
		mHeaderView = headerView;
		mAdapter.addHeaderView(headerView);
	}

	/**
	 * Get the number of items in the table's adapter.
	 *
	 * @return size
	 */
	public int getSize()
	{
		return mAdapter.getItemCount();
	}

	/**
	 * Public method - sets typeface for table data and header data
	 *
	 * @param tableHeaderTypeface typeface to use for table headers
	 * @param tableDataTypeface   typeface to use for table data
	 */
	public void setTypeface(Typeface tableHeaderTypeface, Typeface tableDataTypeface)
	{
		mAdapter.setHeaderTypeface(tableHeaderTypeface);
		mAdapter.setDataTypeface(tableDataTypeface);
	}
}
