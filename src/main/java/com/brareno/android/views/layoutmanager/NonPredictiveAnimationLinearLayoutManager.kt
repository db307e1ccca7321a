package com.brareno.android.views.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Use this Layout Manager to disable predictive item animations during methods
 * that require a layout calculation such as addData, removeData, and moveData.
 * If you are dismissing (removing) an item that should animate with a transform
 * but find it is flickering, it may be best to use this.
 */
class NonPredictiveAnimationLinearLayoutManager(
    context: Context
) : LinearLayoutManager(context) {
    /**
     * Returning false makes RecyclerView skip the pre-layout pass, so add, remove and move changes
     * animate only from the final layout.
     */
    override fun supportsPredictiveItemAnimations() = false
}
