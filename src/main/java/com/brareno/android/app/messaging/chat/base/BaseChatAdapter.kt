/*
 * Wires tap and context-menu listeners onto every bound chat row and forwards each event, with the
 * row's position, to abstract subclass hooks.
 */
package com.brareno.android.app.messaging.chat.base

import android.view.ContextMenu
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseChatAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    override fun onBindViewHolder(holder: T, position: Int) {
        holder.itemView.setOnClickListener {
            // Read when the event fires, so a row moved since binding reports its current index,
            // and a row being removed (NO_POSITION) is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onMessageClick(holder.itemView, pos)
        }
        holder.itemView.setOnCreateContextMenuListener { menu, _, _ ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                setMenuPosition(pos)
                onCreateContextMenu(menu, pos)
            }
        }
    }

    abstract fun getMenuPosition(): Int
    abstract fun setMenuPosition(position: Int)
    abstract fun onMessageClick(view: View, position: Int)
    abstract fun onCreateContextMenu(menu: ContextMenu?, position: Int)
}
