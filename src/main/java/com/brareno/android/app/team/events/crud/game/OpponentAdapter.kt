/*
 * Shows each opponent as a row with its name and a tinted check mark that is visible only when
 * showCheck is set. Taps go to the supplied OnItemSelectedListener with the row's position, so the
 * listener decides what a selection means.
 */
package com.brareno.android.app.team.events.crud.game

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.utils.views.ViewUtils

class OpponentAdapter (context : Context, listener: AdapterView.OnItemSelectedListener)
    :BaseAdapter<OpponentSelectFragment.OpponentItem, OpponentAdapter.ViewHolder>(){

    var itemListener : AdapterView.OnItemSelectedListener = listener
    var checkDrawable : Drawable?

    init{
        // Created and tinted once, then shared by every row's ImageView; the !! makes construction
        // throw if the drawable can't be loaded.
        checkDrawable = ViewUtils.getDrawableFromVectorDrawable(context,R.drawable.ic_done_black)
        ColorUtils.setDrawableTintColor(checkDrawable!!,
                ContextCompat.getColor(context, R.color.colorAccent))
    }

    override fun onBindViewData(holder : ViewHolder, position : Int, data : OpponentSelectFragment.OpponentItem) {
        holder.tvOpponentName.text = data.name
        holder.ivCheck.setVisible(data.showCheck)
    }

    override fun getViewHolder(itemView: View, viewType: Int): ViewHolder {
       return ViewHolder(itemView)
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.row_opponent

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var tvOpponentName: TextView = itemView.findViewById(R.id.tv_game_opponent)
        var ivCheck: ImageView = itemView.findViewById(R.id.iv_opponent_check)

        init {
            ivCheck.setImageDrawable(checkDrawable)
            itemView.setOnClickListener {
                // The parent is null and the id is always 1, so listeners must rely on the
                // position, which can be RecyclerView.NO_POSITION during layout changes.
                itemListener.onItemSelected(null, tvOpponentName, adapterPosition, 1)
            }
        }
    }
}
