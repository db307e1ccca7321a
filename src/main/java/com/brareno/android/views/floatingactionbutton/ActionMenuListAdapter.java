/*
 * Fills action-sheet menu rows from simple list items by supplying the row layout and the text
 * view id that the base adapter writes each item's text into.
 */
package com.brareno.android.views.floatingactionbutton;

import com.brareno.android.utils.recyclerviews.BaseSimpleListAdapter;
import com.brareno.android.utils.recyclerviews.BaseSimpleListItem;
import com.brareno.android.views.R;

import java.util.List;

public class ActionMenuListAdapter extends BaseSimpleListAdapter {

	public ActionMenuListAdapter(List<BaseSimpleListItem> items) {
		super(items);
	}

	@Override
	public int getLayoutRowId() {
		return R.layout.row_action_sheet_menu;
	}

	@Override
	public int getRowTextViewId() {
		return R.id.tv_listviewrow_line1;
	}
}
