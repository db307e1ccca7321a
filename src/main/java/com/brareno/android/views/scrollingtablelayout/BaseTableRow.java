package com.brareno.android.views.scrollingtablelayout;

/**
 * Base table row holding the id of the table it belongs to
 */
class BaseTableRow
{
	private int mTableId = 0;
	/**
	 * Layout id for the row. It stays 0 until code in this package sets it.
	 */
	int mViewLayout = 0;

	BaseTableRow(int tableId)
	{
		mTableId = tableId;
	}

	int getTableId()
	{
		return mTableId;
	}

	int getViewLayoutId()
	{
		return mViewLayout;
	}
}
