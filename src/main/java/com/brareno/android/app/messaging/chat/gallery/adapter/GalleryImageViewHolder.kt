/*
 * Binds one gallery message to a row. The image goes into ivGalleryImage through the PhotoView
 * interface's setMessageImage. The content URL is stored as the row's tag, which
 * ChatGalleryViewModel.onMessageClick reads back to open the detail screen. GIF messages also show
 * a type badge and a gradient overlay.
 */
package com.brareno.android.app.messaging.chat.gallery.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.databinding.RowChatGalleryBinding
import com.brareno.android.app.messaging.chat.adapter.viewholders.IMessagesViewHolder
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.utils.extensions.setVisible

class GalleryImageViewHolder(
    private val rowChatGalleryBinding: RowChatGalleryBinding
) : RecyclerView.ViewHolder(rowChatGalleryBinding.root), IMessagesViewHolder.PhotoView {

    override fun getImageView(): ImageView
        = rowChatGalleryBinding.ivGalleryImage

    // Add message info to views
    fun bindItem(message: Message) {
        itemView.tag = message.contentUrl
        setMessageImage(message, null)
        setImageType(message)
    }

    fun setImageType(message: Message) {
        // Both views are set on every bind, so a recycled row that last showed a GIF hides them
        // again for other content types.
        rowChatGalleryBinding.ivImageType.setVisible("gif" == message.contentType)
        rowChatGalleryBinding.ivGradient.setVisible("gif" == message.contentType)

        // The badge drawable is set only for GIFs; for other types the view is hidden, so its old
        // image does not matter.
        if ("gif" == message.contentType) {
            rowChatGalleryBinding.ivImageType.setImageResource(R.drawable.ic_type_gif)
        }
    }
}
