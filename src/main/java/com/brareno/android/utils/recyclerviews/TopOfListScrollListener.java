/*
 * Reports through the abstract onTopOfList each change in whether the first item is fully visible
 * in the given LinearLayoutManager; it checks on every scroll event but calls back only when that
 * state flips.
 */
package com.brareno.android.utils.recyclerviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopOfListScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts true, so no callback fires while the list stays at the top, and the first one comes
     * when it leaves.
     */
    boolean mOnTopOfList = true;

    public TopOfListScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The position is -1 when no item is fully visible, which counts as not at the top.
        boolean nowOnTopOfList = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;

        if (mOnTopOfList != nowOnTopOfList) {
            onTopOfList(nowOnTopOfList);
        }

        mOnTopOfList = nowOnTopOfList;
    }

    public abstract void onTopOfList(boolean onTopOfList);
}
