/*
 * Renders NewsViewData rows into row_news, shows each photo through Glide with a tinted
 * placeholder, and hides the image area when there is no URL. Taps on a row, its comment icon or
 * its share icon are turned into item ids and passed to NewsViewModel. A Context taken from the
 * Koin root scope is shared by the placeholder and every holder's icon tinting.
 */
package com.brareno.android.app.team.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareno.android.app.R
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.utils.views.ViewUtils
import org.koin.core.KoinComponent

class NewsAdapter(private val presenter: NewsViewModel) :
    BaseAdapter<NewsViewData, NewsAdapter.NewsHolder>(), KoinComponent
{
    // The context is resolved from the Koin root scope rather than from a parent view, and it is
    // only used to build drawables and colours.
    private val context: Context = getKoin().rootScope.get()
    private val mPhotoPlaceholder: Drawable?

    init
    {
        // The placeholder is built once per adapter and reused for every row's Glide request.
        mPhotoPlaceholder = ViewUtils.getColoredDrawableFromVectorDrawable(
            context, R.drawable.photo, ContextCompat.getColor(context, R.color.color_content_light)
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): NewsHolder
    {
        return NewsHolder(itemView)
    }

    override fun getItemLayoutId(viewType: Int): Int
    {
        return R.layout.row_news
    }

    override fun onBindViewData(holder: NewsHolder, position: Int, data: NewsViewData)
    {
        // Reads from mItems rather than the data argument. A null list or a position at or past
        // its size, for example position 3 with 3 items, leaves the holder unbound.
        mItems?.takeIf { it.size > position }?.run {
            val item = this[position]
            // The tag lets other code recover the bound item from the row view.
            holder.itemView.tag = item

            holder.mNewsTitle.text = item.title
            holder.mDateNews.text = item.dateString

            // isEmpty is true for both null and "", so either case hides the image area.
            if (!TextUtils.isEmpty(item.photoUrl))
            {
                holder.mImageContainer.visibility = View.VISIBLE

                val options =
                    RequestOptions().placeholder(mPhotoPlaceholder)
                        .centerCrop()

                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(item.photoUrl)
                    .apply(options)
                    .into(holder.mNewsImage)
            } else
            {
                // Hiding the container explicitly matters because a recycled holder may still show
                // a previous row's photo.
                holder.mImageContainer.visibility = View.GONE
            }
        }
    }

    // This is an inner class so that it can reach the adapter's context, mItems and presenter.
    inner class NewsHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        var mNewsTitle: TextView = itemView.findViewById(R.id.tv_title)
        // This id comes from com.brareno.android.R, not the app's R.
        var mDateNews: TextView = itemView.findViewById(com.brareno.android.R.id.tvDate)
        var mNewsImage: ImageView = itemView.findViewById(R.id.iv_news)
        var mShareNews: ImageView = itemView.findViewById(R.id.iv_share)
        var mCommentNews: ImageView = itemView.findViewById(R.id.iv_comment)
        var mImageContainer: FrameLayout = itemView.findViewById(R.id.fl_image_container)
        var mNewsContainer: FrameLayout = itemView.findViewById(R.id.fl_news_container)

        init
        {
            mShareNews.setImageDrawable(
                ColorUtils.getDrawableWithTintColor(
                    context,
                    R.drawable.share,
                    ContextCompat.getColor(context, R.color.color_content)
                )
            )
            mCommentNews.setImageDrawable(
                ColorUtils.getDrawableWithTintColor(
                    context,
                    R.drawable.chat,
                    ContextCompat.getColor(context, R.color.color_content)
                )
            )

            // One listener serves all three views, and onClick dispatches on the clicked view's
            // id.
            mShareNews.setOnClickListener(this)
            mCommentNews.setOnClickListener(this)
            mNewsContainer.setOnClickListener(this)
        }

        override fun onClick(v: View)
        {
            // adapterPosition is NO_POSITION (-1) while the holder is not bound to a row, so both
            // bounds are checked before indexing.
            mItems?.takeIf { it.size > adapterPosition && adapterPosition != RecyclerView.NO_POSITION }
                ?.run {
                    val id = this[adapterPosition].id

                    when (v.id)
                    {
                        R.id.fl_news_container -> presenter.showDetails(id)
                        R.id.iv_comment -> presenter.commentNews(id)
                        R.id.iv_share -> presenter.shareNews(id)
                    }
                }
        }
    }
}
