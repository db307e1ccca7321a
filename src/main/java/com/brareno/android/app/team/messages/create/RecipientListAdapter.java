/*
 * Shows recipient suggestions as rows with a name and avatar and narrows them as the user types.
 * setUnfilteredItems stores the full list and shows it; the Filter from getFilter matches the
 * query against that stored list and publishes matches through setItems. Avatars load through
 * Glide, with a roster or person placeholder chosen by whether the row is the All Team entry.
 */
package com.brareno.android.app.team.messages.create;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.utils.recyclerviews.BaseAdapter;
import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.bezelimageview.BezelImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class RecipientListAdapter extends BaseAdapter<RecipientListItem, RecipientListAdapter.ViewHolder> implements Filterable {

    /**
     * Both placeholders are tinted once with the content color and reused for every row.
     */
    private Drawable mDefaultUser;
    private Drawable mRosterIcon;
    /**
     * Source for every filter pass; setUnfilteredItems must have been called before filtering.
     */
    private List<RecipientListItem> mUnfilteredList;
    private List<RecipientListItem> mFilteredList;

    RecipientListAdapter(Context context) {
        int userColor = ContextCompat.getColor(context, R.color.color_content);
        mDefaultUser = ViewUtils.getColoredDrawable(context, R.drawable.person_circle_o, userColor);
        mRosterIcon = ViewUtils.getColoredDrawable(context, R.drawable.ic_roster, userColor);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.row_message_recipient;
    }

    @Override
    public void onBindViewData(ViewHolder viewHolder, int position, RecipientListItem model) {
        viewHolder.mRecipient.setText(model.fullName);
        // The placeholder shows until the image loads.
        Drawable defaultPicture = model.isTeamList ? mRosterIcon : mDefaultUser;
        Glide.with(viewHolder.mRecipient.getContext())
                .load(model.recipientUrl)
                .apply(new RequestOptions()
                        .placeholder(defaultPicture))
                .into(viewHolder.mIcon);
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Runs on the Filter's worker thread; publishResults then applies the result on
                // the main thread.
                mFilteredList = new ArrayList<>();
                if (!TextUtils.isEmpty(charSequence)) {
                    // Case-insensitive substring match on first or last name, so ann matches Anna
                    // and Joanne; the All Team entry matches on its label held in firstName.
                    String query = ((String) charSequence).toLowerCase(Locale.ROOT);
                    for (RecipientListItem item : mUnfilteredList) {
                        if (item.lastName.toLowerCase(Locale.ROOT).contains(query) || item.firstName.toLowerCase(Locale.ROOT).contains(query)) {
                            mFilteredList.add(item);
                        }
                    }
                } else {
                    // An empty query restores a copy of the full list.
                    mFilteredList = new ArrayList<>(mUnfilteredList);
                }

                results.values = mFilteredList;
                results.count = mFilteredList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                setItems((List<RecipientListItem>)filterResults.values);
            }
        };
    }

    /**
     * Replaces the filter source and shows it unfiltered.
     */
    void setUnfilteredItems(@NonNull List<RecipientListItem> unfilteredItems) {
        mUnfilteredList = unfilteredItems;
        setItems(mUnfilteredList, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        BezelImageView mIcon;
        TextView mRecipient;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.biv_msg_recipient);
            mRecipient = itemView.findViewById(R.id.tv_recipient_name);
        }
    }
}
