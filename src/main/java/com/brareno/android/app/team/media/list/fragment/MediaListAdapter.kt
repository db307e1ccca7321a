/*
 * Feeds a RecyclerView grid with two kinds of rows, media thumbnails and full-width dividers, on
 * top of DifferListAdapter. The row type depends only on whether a list entry is a MediaListItem,
 * and that type picks the holder. Media holders load thumbnails with Glide behind a tinted photo
 * placeholder that the adapter builds once. Taps go back to the owning fragment's mediaSelected
 * with the item id, and getSpanSize lets the fragment's grid layout give non-media rows the whole
 * width.
 */
package com.brareno.android.app.team.media.list.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareno.android.app.R
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.views.ViewUtils

class MediaListAdapter(context: Context?, private val mView: MediaListFragment) :
        DifferListAdapter() {

    /**
     * Built once per adapter and shared by every MediaHolder as the Glide placeholder; a null
     * context throws here, at construction.
     */
    private val photoPlaceholder: Drawable? = ViewUtils.getColoredDrawableFromVectorDrawable(
            context!!,
            R.drawable.photo,
            ContextCompat.getColor(context, R.color.color_content_light)
    )

    /**
     * Only MediaListItem entries become thumbnails; any other ListItem in the submitted list is
     * shown as a divider.
     */
    override fun getViewTypeAtPosition(position: Int) =
            if (getItemAtPosition(position) is MediaListItem)
                MEDIA_ITEM
            else
                DIVIDER

    /**
     * The casts are unchecked because each holder is typed to MediaListItem while the base class
     * expects ListItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> =
            if (viewType == MEDIA_ITEM)
                MediaHolder(parent) as ListItemViewHolder<ListItem>
            else
                DividerHolder(parent) as ListItemViewHolder<ListItem>

    // inner class required to access photoPlaceholder from MediaListAdapter
    inner class MediaHolder(viewGroup: ViewGroup) :
            ListItemViewHolder<MediaListItem>(viewGroup, R.layout.row_media_thumbnail) {

        private val thumbnail: ImageView? = itemView.findViewById(R.id.iv_gallery_media_thumbnail)

        // Only items whose media flag is set load a thumbnail and get a click listener; for the
        // rest, nothing is bound.
        override fun bindDataToView(t: MediaListItem) {
            if (t.media) {
                thumbnail?.let {
                    val options = RequestOptions()
                            .placeholder(photoPlaceholder)
                            .centerCrop()

                    // The placeholder shows until the bitmap arrives, and centerCrop fills the
                    // ImageView bounds.
                    Glide.with(itemView.context)
                            .asBitmap()
                            .load(t.thumbnailUrl)
                            .apply(options)
                            .into(it)
                    // The listener is set again on every bind, so a recycled row reports the id of
                    // the item it now shows.
                    setOnClickListener(t.id)
                }
            }
        }

        // Forwards the tap to the fragment, which hands the id to its view model.
        fun setOnClickListener(mediaId: Int) = itemView.setOnClickListener { mView.mediaSelected(mediaId) }
    }

    inner class DividerHolder(viewGroup: ViewGroup) :
            ListItemViewHolder<MediaListItem>(viewGroup, R.layout.row_media_list_moderation_divider) {

        private val text: TextView? = itemView.findViewById(R.id.tv_media_moderation_divider)

        override fun bindDataToView(t: MediaListItem) {
            // no-op
        }
    }

    fun getSpanSize(position: Int): Int =
            // a valid position that is not a media item spans the full row (3), everything else takes 1
            if (position in 0 until itemCount && getItemViewType(position) != MEDIA_ITEM)
                /**
                 * 3 equals the fragment's NUM_COLUMNS, so a divider at position 5 spans a whole
                 * row, while a position outside 0 until itemCount falls back to 1.
                 */
                3
            else
                1

    companion object {
        private const val MEDIA_ITEM = 1
        private const val DIVIDER = 2
    }
}
