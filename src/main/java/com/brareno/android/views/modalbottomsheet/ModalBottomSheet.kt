/*
 * Shows a bottom sheet dialog with one menu option per entry of a string array resource, and
 * optional icons from a matching typed array. The constructors store both array ids in the
 * fragment arguments, and textResId and iconsResId read them back. The listener is a plain field
 * outside the arguments, so it is null after the system recreates the fragment until
 * setBottomSheetListener is called again. onViewCreated builds the adapter and fills it from
 * createItemsList.
 */
package com.brareno.android.views.modalbottomsheet

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brareno.android.views.R

class ModalBottomSheet() : BottomSheetDialogFragment() {

    var listener: BottomSheetAdapter.ViewHolder.BottomSheetClickListener? = null

    // The array ids live in the arguments, so the system can rebuild the sheet with them.
    @get:ArrayRes
    val textResId: Int
        get() = requireArguments().getInt(ARG_TEXT_RES_ID)

    /**
     * A stored 0 means no icons and is mapped back to null, since 0 is never a valid resource id.
     */
    @get:ArrayRes
    val iconsResId: Int?
        get() = requireArguments().getInt(ARG_ICONS_RES_ID).takeIf { it != 0 }

    constructor(
            @ArrayRes textResId: Int,
            @ArrayRes iconsResId: Int?,
            listener: BottomSheetAdapter.ViewHolder.BottomSheetClickListener?
    ) : this() {
        arguments = Bundle().apply {
            putInt(ARG_TEXT_RES_ID, textResId)
            // Null is stored as 0 because a Bundle int cannot hold null.
            putInt(ARG_ICONS_RES_ID, iconsResId ?: 0)
        }
        this.listener = listener
    }

    constructor(@ArrayRes textResId: Int, @ArrayRes iconsResId: Int) : this(textResId, iconsResId, null)

    constructor(@ArrayRes textResId: Int) : this(textResId, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_modal_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter captures the listener here, so calling setBottomSheetListener after the view
        // exists does not reach the rows.
        val adapter = BottomSheetAdapter(listener)
        requireView().findViewById<RecyclerView>(R.id.rvBottomSheet).adapter = adapter
        adapter.setItems(createItemsList())
    }

    fun setBottomSheetListener(clickListener: BottomSheetAdapter.ViewHolder.BottomSheetClickListener?) {
        listener = clickListener
    }

    private fun createItemsList(): MutableList<BottomSheetAdapter.ItemData> {
        val bottomSheetText = requireContext().resources.getStringArray(textResId).toMutableList()
        val bottomSheetIcons: TypedArray? = iconsResId?.let { requireContext().resources.obtainTypedArray(it) }
        // For example, 3 texts with 2 icons throws, but a null icon array is allowed with any
        // number of texts.
        if (bottomSheetIcons != null && bottomSheetText.size != bottomSheetIcons.length()) {
            throw RuntimeException("Text and icon resource arrays must have the same size")
        }
        val items = ArrayList<BottomSheetAdapter.ItemData>(bottomSheetText.size)
        bottomSheetText.forEachIndexed { index, item ->
            items.add(BottomSheetAdapter.ItemData(iconRes = bottomSheetIcons?.getResourceId(index, 0), itemText = item))
        }
        bottomSheetIcons?.recycle()
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TEXT_RES_ID = "text_res_id"
        private const val ARG_ICONS_RES_ID = "icons_res_id"
    }
}
