/*
 * Shows menu rows with an optional icon and a text, and reports taps by adapter position to an
 * optional listener. The three overrides supply the row layout, the view holder and the binding
 * for the base adapter, and every holder shares the adapter's listener.
 */
package com.brareno.android.views.modalbottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.views.R

class BottomSheetAdapter(val listener: ViewHolder.BottomSheetClickListener?) : BaseAdapter<BottomSheetAdapter.ItemData, BottomSheetAdapter.ViewHolder>() {

    override fun onBindViewData(vh: ViewHolder, position: Int, data: ItemData?) {
        Glide.with(vh.icon.context).load(data?.iconRes).into(vh.icon)
        vh.optionName.text = data?.itemText
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.row_bottom_sheet_menu

    override fun getViewHolder(itemView: View, viewType: Int): ViewHolder = ViewHolder(itemView, listener)

    class ViewHolder(
        view: View,
        val listener: BottomSheetClickListener?
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        var icon: ImageView = view.findViewById(R.id.iv_menu_item)
        var optionName: TextView = view.findViewById(R.id.tv_menu_item)

        init {
            view.setOnClickListener(this)
        }

        // adapterPosition can be RecyclerView.NO_POSITION (-1) for a row being removed, and it is
        // passed on unchanged.
        override fun onClick(v: View) { listener?.onOptionClick(adapterPosition) }

        interface BottomSheetClickListener {
            fun onOptionClick(position: Int)
        }
    }

    /**
     * iconRes is null when the sheet has no icon array.
     */
    data class ItemData(
            val iconRes: Int?,
            val itemText: String = "")
}
