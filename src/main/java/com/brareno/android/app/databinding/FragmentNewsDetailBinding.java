/*
 * Gives typed access to the fragment_news_detail layout: seven views looked up by id under a
 * ScrollView root. They are a plain View, a RatioFrameLayout from the app's own views package, an
 * ImageView and four TextViews. Both inflate overloads end in bind. bind searches for the seven
 * ids in a fixed order, throws NullPointerException naming the first one it cannot find, and
 * otherwise fills the fields through the private constructor. The fields are final, so the binding
 * stays tied to the tree it was built from.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.framelayout.RatioFrameLayout;

public final class FragmentNewsDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as a plain View, so whatever view class the layout uses under this id satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    /**
     * A custom layout type. The generic lookup casts at the assignment, so a view of another class
     * under this id throws ClassCastException rather than yielding null.
     */
    @NonNull
    public final RatioFrameLayout flImageContainer;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final TextView tvNewsAuthor;

    @NonNull
    public final TextView tvNewsDate;

    @NonNull
    public final TextView tvNewsText;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a view.
     */
    private FragmentNewsDetailBinding(
            @NonNull ScrollView rootView,
            @NonNull View divider,
            @NonNull RatioFrameLayout flImageContainer,
            @NonNull ImageView ivNews,
            @NonNull TextView tvNewsAuthor,
            @NonNull TextView tvNewsDate,
            @NonNull TextView tvNewsText,
            @NonNull TextView tvNewsTitle
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.flImageContainer = flImageContainer;
        this.ivNews = ivNews;
        this.tvNewsAuthor = tvNewsAuthor;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsText = tvNewsText;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false so that the returned view is the layout's root. The
        // parent, if given, only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first. For example, if divider and flImageContainer are
        // found but ivNews is not, the block breaks with id holding ivNews's id, and the error
        // names that entry.
        missingId:
        {
            id = com.brareno.android.R.id.divider;
            // divider is searched for first. If it is absent, the remaining six ids are never
            // tried.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // These ids resolve through the app's R, while divider resolves through
            // com.brareno.android.R. All of them are searched in the same view tree.
            id = R.id.fl_image_container;
            RatioFrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (flImageContainer == null) {
                break missingId;
            }

            id = R.id.iv_news;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.tv_news_author;
            TextView tvNewsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsAuthor == null) {
                break missingId;
            }

            id = R.id.tv_news_date;
            TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDate == null) {
                break missingId;
            }

            id = R.id.tv_news_text;
            TextView tvNewsText = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsText == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded. The cast throws ClassCastException
            // if the root is not a ScrollView.
            return new FragmentNewsDetailBinding((ScrollView) rootView, divider, flImageContainer,
                    ivNews, tvNewsAuthor, tvNewsDate, tvNewsText, tvNewsTitle);
        }
        // Reached only through a break. getResourceName turns the failed id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
