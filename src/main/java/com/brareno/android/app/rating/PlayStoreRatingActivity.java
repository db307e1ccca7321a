/*
 * Shows the rating prompt as a full-width window and passes its three taps (yes, no, close X) to a
 * presenter created in onCreate. onStart, onStop and onDestroy are forwarded to the presenter, and
 * onDestroy lets it record how the prompt ended before the reference is dropped. Tapping outside
 * finishes the activity, so that exit also reaches the presenter through onDestroy.
 */
package com.brareno.android.app.rating;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.core.base.BaseAppCompatActivity;

public class PlayStoreRatingActivity extends BaseAppCompatActivity implements PlayStoreRatingContract.View {

    private static final String GA_SCREEN_NAME = "AutoPromptRating Dialog Screen";

    @BindView(R.id.frame_yes) FrameLayout mFrameYes;
    @BindView(R.id.frame_no) FrameLayout mFrameNo;
    @BindView(R.id.iv_close) ImageView mCloseX;

    private PlayStoreRatingContract.Presenter mPresenter;

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mForcePortraitOrientation = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store_rating);
        // Full width with the height fitting the content, so the prompt sits like a dialog over
        // the screen below.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);

        // Created here rather than in onStart because both the click listeners below and onStart
        // use it.
        mPresenter = new PlayStoreRatingPresenter(this);

        mFrameYes.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.openGooglePlay();
            }
        });

        mFrameNo.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.giveFeedback();
            }
        });

        mCloseX.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.modalClosed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the presenter's onDestroy the reference is cleared, and the listeners' null checks
        // then ignore any late tap.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
