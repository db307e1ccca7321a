package com.brareno.android.app.messaging.chat.base

import android.view.ContextMenu
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseChatAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    override fun onBindViewHolder(holder: T, position: Int) {
        holder.itemView.setOnClickListener { onMessageClick(holder.itemView, position) }
        holder.itemView.setOnCreateContextMenuListener { menu, _, _ ->
            setMenuPosition(position)
            onCreateContextMenu(menu, position)
        }
    }

    abstract fun getMenuPosition(): Int
    abstract fun setMenuPosition(position: Int)
    abstract fun onMessageClick(view: View, position: Int)
    abstract fun onCreateContextMenu(menu: ContextMenu?, position: Int)
}
