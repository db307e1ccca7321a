/*
 * Shows one row per gallery with its name and a formatted creation date, and forwards row taps to
 * the presenter with that gallery's id. It works through BaseAdapter's hooks: getItemLayoutId
 * picks the row layout, getViewHolder wraps a row view, and onBindViewData fills the row from
 * mItems.
 */
package com.brareno.android.app.team.media.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.recyclerviews.BaseAdapter;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Adapter that displays gallery of photos/videos
 */
class MediaGalleryAdapter extends BaseAdapter<MediaGallery, MediaGalleryAdapter.MediaGalleryHolder> {

    /**
     * The pattern prints the full weekday name, full month name, unpadded day of month and year,
     * separated by spaces.
     */
    private static final String DATE_FORMAT = "EEEE MMMM d y";
    private final MediaGalleryContract.Presenter mPresenter;


    class MediaGalleryHolder extends RecyclerView.ViewHolder {

        TextView mDate;
        TextView mName;


        MediaGalleryHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.tv_gallery_name);
            mDate = view.findViewById(R.id.tv_gallery_date);
        }

        /**
         * A new listener is set on every bind, so a recycled row reports the gallery it shows now
         * and not an earlier one.
         */
        void setOnClickListener(final int id) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.gallerySelected(id);
                }
            });
        }
    }

    MediaGalleryAdapter(MediaGalleryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBindViewData(MediaGalleryHolder holder, int position, MediaGallery item) {
        // Reads the gallery from mItems at position instead of using the item argument, and skips
        // binding when position is past the end of the list.
        if (mItems != null && mItems.size() > position) {
            MediaGallery gallery = mItems.get(position);
            String date = "";

            // A null name clears the text, so a recycled row does not keep an old name.
            if (gallery.getName() != null) {
                holder.mName.setText(gallery.getName());
            } else {
                holder.mName.setText("");
            }

            if (gallery.getCreated_on() != null) {
                date = DateUtils.zonedDateTimeFromDate(gallery.getCreated_on())
                        .format(DateTimeFormatter.ofPattern(DATE_FORMAT));
            }
            // When both dates are set, created_at is checked second and wins. If neither is set,
            // the date text is cleared to an empty string.
            if (gallery.getCreated_at() != null) {
                date = DateUtils.zonedDateTimeFromDate(gallery.getCreated_at())
                        .format(DateTimeFormatter.ofPattern(DATE_FORMAT));
            }
            holder.mDate.setText(date);

            holder.setOnClickListener(gallery.getId());
        }
    }

    @Override
    public MediaGalleryHolder getViewHolder(View view, int viewType) {
        return new MediaGalleryHolder(view);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_media_gallery;
    }
}
