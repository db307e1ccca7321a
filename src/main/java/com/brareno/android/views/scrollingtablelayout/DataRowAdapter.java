/*
 * Binds each String cell of a row to the single TextView in a cell layout. The layout id set by
 * setViewLayoutId is used as the only view type, as the layout to inflate and as the base for item
 * ids, so it must be set before views are created. The typeface is applied when data is bound.
 */
package com.brareno.android.views.scrollingtablelayout;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.recyclerviews.BaseAdapter;
import com.brareno.android.views.R;

class DataRowAdapter extends BaseAdapter<String, DataRowAdapter.ViewHolder>
{
	private Typeface mTypeface;
	private int mLayoutId;

	void setTypeface(Typeface typeface)
	{
		mTypeface = typeface;
	}

	void setViewLayoutId(int layoutId)
	{
		mLayoutId = layoutId;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		// BaseAdapter skips null items, so null cells are bound here.
		onBindViewData(holder, position, getItem(position));
	}

	@Override
	public void onBindViewData(ViewHolder holder, int position, String data)
	{
		if (data == null)
		{
			// A null cell shows no text.
			holder.mData.setText("");
			return;
		}

		holder.setData(data);
	}

	@Override
	public long getItemId(int position)
	{
		// Each id is the layout id plus the position. For example, layout id L at position 3 gives
		// L+3.
		return mLayoutId + position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// There is one view type, equal to the layout id, so getItemLayoutId can return the same
		// field.
		return mLayoutId;
	}

	@Override
	public int getItemLayoutId(int viewType)
	{
		return mLayoutId;
	}

	@Override
	public ViewHolder getViewHolder(View v, int viewType)
	{
		return new ViewHolder(v, viewType);
	}

	public class ViewHolder extends RecyclerView.ViewHolder
	{
		TextView mData;

		ViewHolder(View view, int viewType)
		{
			super(view);
			// Looked up once for each holder, so the cell layout must contain stl_tv_data_column.
			mData = (TextView)view.findViewById(R.id.stl_tv_data_column);
		}

		void setData(String data)
		{
			mData.setText(data);
			// A null typeface leaves the TextView with whatever typeface it already has.
			if (mTypeface != null)
			{
				mData.setTypeface(mTypeface);
			}
		}
	}
}
