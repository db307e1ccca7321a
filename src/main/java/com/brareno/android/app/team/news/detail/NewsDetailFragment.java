/*
 * Shows one news item taken from the argument Bundle that newInstance fills. The arguments are
 * plain strings, so the framework can recreate the fragment from its saved arguments. onCreateView
 * inflates and binds the layout, then fills it. The image area is shown only for a non-empty photo
 * URL and loads through Glide with a tinted placeholder. The body is rendered from HTML with
 * tappable links.
 */
package com.brareno.android.app.team.news.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.core.base.BaseFragment;
import com.brareno.android.utils.views.ViewUtils;

public class NewsDetailFragment extends BaseFragment {
    /**
     * These keys link newInstance to onCreateView; a key changed in one place must change in the
     * other.
     */
    static final String EXTRA_PHOTO_URL = "extra_photo_url";
    static final String EXTRA_NEWS_TITLE = "extra_news_title";
    static final String EXTRA_NEWS_TEXT = "extra_news_text";
    static final String EXTRA_NEWS_DATE = "extra_news_date";
    static final String EXTRA_NEWS_AUTHOR = "extra_news_author";
    private static final String TAG = "NewsDetailFragment";

    @BindView(R.id.iv_news)
    ImageView mPhoto;
    @BindView(R.id.tv_news_title)
    TextView mNewsTitle;
    @BindView(R.id.tv_news_text)
    TextView mNewsText;
    @BindView(R.id.tv_news_date)
    TextView mNewsDate;
    @BindView(R.id.fl_image_container)
    FrameLayout mImageContainer;
    @BindView(R.id.tv_news_author)
    TextView mNewsAuthor;

    public static NewsDetailFragment newInstance(String photoUrl, String title, String text, String date, String author) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PHOTO_URL, photoUrl);
        args.putString(EXTRA_NEWS_TITLE, title);
        args.putString(EXTRA_NEWS_TEXT, text);
        args.putString(EXTRA_NEWS_DATE, date);
        args.putString(EXTRA_NEWS_AUTHOR, author);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, view);

        // The tint is used only for the placeholder drawable.
        int tintColor = ContextCompat.getColor(getActivityContext(), R.color.color_content_light);
        Bundle args = getArguments();
        // With null arguments the views keep their layout defaults.
        if (args != null) {
            // TextUtils.isEmpty is true for both null and "", and either one hides the image
            // container.
            if (!TextUtils.isEmpty(args.getString(EXTRA_PHOTO_URL))) {
                mImageContainer.setVisibility(View.VISIBLE);
                // fitCenter scales the image to fit the view while keeping its aspect ratio. The
                // placeholder shows until the load finishes.
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(ViewUtils.getColoredDrawableFromVectorDrawable(getActivityContext(), R.drawable.photo, tintColor));
                Glide.with(getActivityContext()).asBitmap().load(args.getString(EXTRA_PHOTO_URL)).apply(options).into(mPhoto);
            } else {
                mImageContainer.setVisibility(View.GONE);
            }

            mNewsTitle.setText(args.getString(EXTRA_NEWS_TITLE));
            mNewsDate.setText(args.getString(EXTRA_NEWS_DATE));
            mNewsAuthor.setText(args.getString(EXTRA_NEWS_AUTHOR));
            // API 24 and up takes an explicit legacy mode flag; older versions use the deprecated
            // one-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mNewsText.setText(Html.fromHtml(args.getString(EXTRA_NEWS_TEXT), Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                mNewsText.setText(Html.fromHtml(args.getString(EXTRA_NEWS_TEXT)));
            }
            // Needed so links in the HTML body respond to taps.
            mNewsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }

}
