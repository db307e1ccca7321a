/*
 * Base screen that wraps each subclass layout in a shared frame holding a toolbar, app bar,
 * optional tab layout, bottom navigation bar and floating action button. The setContentView
 * variants inflate that frame and place subclass content in its ViewStub. postSetContentView then
 * looks up the shared views, installs the toolbar as the action bar and applies colors. The other
 * methods act on those cached views, so they only take effect after a content view is set, and
 * several skip silently when a view is missing from the layout.
 */
package com.brareno.android.core.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brareno.android.core.R;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton;

public abstract class BaseActivity extends BaseAppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Icon alpha uses the 0-255 scale, so 80 leaves a disabled icon at about 31% opacity.
     */
    private final static int ALPHA_DISABLE = 80;
    private final static int ALPHA_ENABLE = 255;

    // The default layout is `activity_base_with_action_bar`
    public static final int BASE_WITH_ACTION_BAR = R.layout.activity_base_with_action_bar;

    /**
     * postSetContentView fills these view fields via findViewById; each stays null when the chosen
     * layout lacks the matching id.
     */
    protected Toolbar mToolbar;
    private Toolbar mToolbarLogo;
    protected AppBarLayout mAppBarLayout;
    protected SNFloatingActionButton mFloatingActionButton;
    protected BottomNavigationView mBottomBar;

    @ColorInt
    protected int mToolbarForegroundColor;

    /**
     * Null until setSecondHeader inflates a header.
     */
    protected View mSecondHeaderView;

    public TabLayout mTabLayout;

    /**
     * Only the two-layout setContentView sets this.
     */
    private View mMainContentView;

    /**
     * Every plain setContentView call is routed into the shared frame, and the given layout
     * becomes the main content.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setContentView(BASE_WITH_ACTION_BAR, layoutResID);
    }

    /**
     * Inflates the frame alone. The content stub stays unfilled and mMainContentView is not
     * updated.
     */
    public void setContentView() {
        super.setContentView(BASE_WITH_ACTION_BAR);
        postSetContentView();
    }

    /**
     * The outer layout must contain the vs_activity_main_content stub. Without it the lookup
     * returns null and setLayoutResource throws.
     */
    public void setContentView(@LayoutRes int layoutResId, @LayoutRes int mainContentResId) {
        super.setContentView(layoutResId);

        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_activity_main_content);
        viewStub.setLayoutResource(mainContentResId);
        mMainContentView = viewStub.inflate();

        postSetContentView();
    }

    /**
     * Sets a layout directly, skipping both the frame and postSetContentView, so the toolbar and
     * the other view fields are not assigned.
     */
    protected void baseSetContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * The toolbar is found and installed first because themeAppBarLayout reads mToolbar.
     */
    private void postSetContentView() {
        mToolbar = (Toolbar) findViewById(R.id.tb_base_activity);
        setSupportActionBar(mToolbar);

        mAppBarLayout = (AppBarLayout) findViewById(R.id.abl_base_activity);

        mBottomBar = (BottomNavigationView) findViewById(R.id.bnv_navigation);

        mFloatingActionButton = (SNFloatingActionButton) findViewById(R.id.snFab);

        themeAppBarLayout();
    }

    /**
     * Needs mToolbar to be set. The title is cleared so only the logo shows. The logo goes into
     * the iv_toolbar_logo view when the toolbar has one, otherwise into the toolbar's own logo
     * slot.
     */
    protected void setToolbarLogo(String logoUrl) {
        setTitle("");
        ImageView imageView = (ImageView) this.mToolbar.findViewById(R.id.iv_toolbar_logo);
        // The default logo is shown first. It stays if the URL is empty or the download fails.
        Drawable defaultDrawable = ContextCompat.getDrawable(this, R.drawable.app_title_logo);
        if (imageView == null) {
            mToolbar.setLogo(defaultDrawable);
        } else {
            imageView.setImageDrawable(defaultDrawable);
        }

        if (!TextUtils.isEmpty(logoUrl)) {
            // The image loads in the background and replaces the default logo when ready.
            Glide.with(this).asBitmap().load(logoUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable logoDrawable = new BitmapDrawable(mResources, bitmap);

                    if (imageView == null) {
                        mToolbar.setLogo(logoDrawable);
                    } else {
                        imageView.setImageDrawable(logoDrawable);
                    }
                }

                // Glide calls this when it clears the request, for example when the activity is
                // destroyed. The default logo is restored so the toolbar does not keep the
                // released bitmap.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    if (imageView == null) {
                        mToolbar.setLogo(defaultDrawable);
                    } else {
                        imageView.setImageDrawable(defaultDrawable);
                    }
                }
            });
        }
    }


    @Override
    public void setPageSubtitle(String subtitle) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setPageSubtitle(@StringRes int resourceId) {
        setPageSubtitle(getString(resourceId));
    }

    /**
     * Only View.GONE does anything, by clearing the subtitle. VISIBLE and INVISIBLE change
     * nothing, so a cleared subtitle must be set again with setPageSubtitle.
     */
    protected void setPageSubtitleVisibility(int visibility) {
        switch (visibility) {
            case View.GONE:
                mToolbar.setSubtitle(null);
                break;
            default:
                break;
        }
    }

    /**
     * Title and subtitle use color_content. The overflow icon and unselected tabs use the lighter
     * color_content_light, and the selected tab uses colorAccent.
     */
    protected void themeAppBarLayout() {
        mToolbarForegroundColor = ContextCompat.getColor(this, R.color.color_content_light);

        // Title and subtitle text color
        int color = ContextCompat.getColor(this, R.color.color_content);
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(color);
            mToolbar.setSubtitleTextColor(color);

            Drawable overflowMenuIcon = mToolbar.getOverflowIcon();
            if (overflowMenuIcon != null) {
                ColorUtils.setDrawableTintColor(overflowMenuIcon, mToolbarForegroundColor);
            }
        }

        // getTabLayout performs the lookup and stores mTabLayout, so the next line can use the
        // field directly.
        if (getTabLayout() != null) {
            mTabLayout.setTabTextColors(
                    mToolbarForegroundColor, ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    /**
     * A ViewStub leaves the hierarchy once inflated, so only the first call finds it. Later calls
     * do nothing and keep the first header.
     */
    public void setSecondHeader(@LayoutRes int layoutId) {
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_second_header);
        if (viewStub != null) {
            viewStub.setLayoutResource(layoutId);
            mSecondHeaderView = viewStub.inflate();
        }
    }

    /**
     * This setter and setSecondHeaderVisibility do nothing until setSecondHeader has inflated a
     * header.
     */
    public void setSecondHeaderBackgroundColor(@ColorRes int colorResource) {
        if (mSecondHeaderView != null) {
            mSecondHeaderView.setBackgroundColor(ContextCompat.getColor(this, colorResource));
        }
    }

    public void setSecondHeaderVisibility(boolean visibility) {
        if (mSecondHeaderView != null) {
            mSecondHeaderView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public View getSecondHeaderView() {
        return mSecondHeaderView;
    }

    // If `true`, will allow the Toolbar to "collapse" when scrolling a ScrollView, `false` otherwise
    public void setMainToolbarScrollable(boolean scrollable) {
        if (mToolbar != null) {
            try {
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
                if (scrollable) {
                    // SCROLL hides the toolbar as content scrolls up, ENTER_ALWAYS brings it back
                    // on any upward scroll, and SNAP settles it fully shown or hidden.
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                } else {
                    toolbarLayoutParams.setScrollFlags(0);
                }
                // Setting the params again makes the AppBarLayout apply the new flags.
                mToolbar.setLayoutParams(toolbarLayoutParams);
            } catch(ClassCastException exception) {
                // The Toolbar is not inside an AppBarLayout; nothing to change.
            }
        }
    }

    @ColorInt
    public int getToolbarForegroundColor() {
        return mToolbarForegroundColor;
    }

    /**
     * Returns the cached TabLayout or looks up tl_toolbar. When the layout has none it returns
     * null and searches again on the next call.
     */
    @Nullable
    public TabLayout getTabLayout() {
        if (mTabLayout != null) {
            return mTabLayout;
        }

        mTabLayout = (TabLayout) findViewById(R.id.tl_toolbar);
        return mTabLayout;
    }

    /**
     * Hiding only sets GONE. Showing also adds a layout listener that sets the feedback
     * container's bottom margin to the bar's height, so the container sits above the bar.
     */
    public void setBottomBarVisibility(boolean visibility) {
        if (mBottomBar == null) {
            return;
        }

        mBottomBar.setVisibility(visibility ? View.VISIBLE : View.GONE);

        if (visibility) {
            mBottomBar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                                                  oldBottom) -> {
                // The layout must contain cl_feedback_container as a child of a CoordinatorLayout,
                // or this lookup or the cast below fails when the bar lays out.
                View feedbackContainer = findViewById(R.id.cl_feedback_container);
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) feedbackContainer.getLayoutParams();
                layoutParams.bottomMargin = mBottomBar.getHeight();
                feedbackContainer.setLayoutParams(layoutParams);
            });
        }
    }

    public View getMainContentView() {
        return mMainContentView;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed Google API connection is only logged; no retry or user message follows.
        SNLog.w(TAG, "Unable to create GoogleApiClient");
    }

    /**
     * The item must have an icon, because getIcon() is used without a null check. Dimming the icon
     * gives the disabled look.
     */
    public void setMenuItemEnabled(@NonNull MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
        item.getIcon().setAlpha(enabled ? ALPHA_ENABLE : ALPHA_DISABLE);
    }

    public SNFloatingActionButton getFloatingActionButton() {
        return mFloatingActionButton;
    }

    /** The status bar's height in pixels (the framework's status_bar_height), 0 when it has none. */
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the name is not found, which is why the result is checked
        // for id > 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
