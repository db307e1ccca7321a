/*
 * Hosts a FloatingActionButton and an animated menu list: releasing the button opens the menu, and
 * releasing it again or picking an item closes it. Open state lives in mIsShown. show and hide
 * change it and post ActionBarVisibility and MenuStateChangeEvent on the shared bus. A picked item
 * posts MenuItemSelected with the id from setContextId. Closing runs the close animations first,
 * and their end listener calls hide, so the flag changes only once the animation ends.
 * setActionSheetMenuItems must run before the menu first opens, because the height calculation
 * reads the adapter.
 */
package com.brareno.android.views.floatingactionbutton;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.busevents.ActionBarVisibility;
import com.brareno.android.utils.busevents.MenuItemSelected;
import com.brareno.android.utils.busevents.MenuStateChangeEvent;
import com.brareno.android.utils.recyclerviews.BaseSimpleListItem;
import com.brareno.android.utils.recyclerviews.RecyclerItemClickListener;
import com.brareno.android.views.R;
import com.squareup.otto.Bus;

import java.util.List;

public class FloatingActionPanel extends RelativeLayout {

	private FloatingActionButton mFabButton;
	private RecyclerView mFabMenuList;
	private ActionMenuListAdapter mMenuListAdapter;
    private Drawable mFabPressedImage;
    private Drawable mFabUnpressedImage;
	/**
	 * This color fills the button while the menu is closed. With the context-only constructor no
	 * attributes are read, so it stays 0 and both images stay null.
	 */
	private int mUnpressedButtonBackground;
	private boolean mIsShown = false;
	private Context mContext;
	/**
	 * This id is carried in every MenuItemSelected event this panel posts.
	 */
	private String mContextId;
	private RelativeLayout mContentContainer;
	private AnimationSet mOpenActionPanelAnimation;
	private AnimationSet mCloseActionPanelAnimation;
	private AnimationSet mOpenFabButtonAnimation;
	private AnimationSet mCloseFabButtonAnimation;
	private static final long OPEN_ANIMATION_DURATION = 200;
	private static final long CLOSE_ANIMATION_DURATION = 200;
	private Bus mBus;
	private String mFabName;

	public FloatingActionPanel(@NonNull Context context) {
		super(context);
		mContext = context;
		init();
	}

	public FloatingActionPanel(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.FloatingActionPanel,
                0, 0);

        try {
            // The default is black when the attribute is absent.
            mUnpressedButtonBackground = a.getColor(R.styleable.FloatingActionPanel_unPressedButtonBackground, Color.BLACK);
            mFabPressedImage = a.getDrawable(R.styleable.FloatingActionPanel_pressedImage);
            mFabUnpressedImage = a.getDrawable(R.styleable.FloatingActionPanel_unpressedImage);
        } finally {
            a.recycle();
        }
		init();
	}

	/**
	 * The value goes straight to setColor, so it is treated as a color value.
	 */
	public void setUnPressedButtonBackground(int unPressedButtonBackgroundId) {
		mUnpressedButtonBackground = unPressedButtonBackgroundId;
		mFabButton.setColor(mUnpressedButtonBackground);
	}

	/**
	 * The button calls this when released while the menu is closed.
	 */
	void inPressedState() {
		show();
	}

	/**
	 * The button calls this when released while the menu is open.
	 */
	void inUnpressedState(){
		hideAnimation();
	}

	private void init() {
		LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.floating_action_button_sheet, this, true);

		mFabButton = (FloatingActionButton) findViewById(R.id.btn_floating_action);
        if (mFabButton != null) {
        	// The back-reference lets the button query isOpen and call inPressedState or
        	// inUnpressedState.
        	mFabButton.setFabSheet(FloatingActionPanel.this);
        	mFabButton.setColor(mUnpressedButtonBackground);
        	if (mFabUnpressedImage != null) {
                mFabButton.setDrawable(mFabUnpressedImage);
        	}
        }

		mFabMenuList = (RecyclerView) findViewById(R.id.rv_floating_action);
		// The list's size changes with the items set later.
		mFabMenuList.setHasFixedSize(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		mFabMenuList.setLayoutManager(linearLayoutManager);
		mFabMenuList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

		mContentContainer = (RelativeLayout) findViewById(R.id.rl_fab_menu_content);

		//initialize animations
		mOpenActionPanelAnimation = new AnimationSet(true);
        // The panel grows from 90% width and 70% height to full size, pivoting on its bottom-right
        // corner, while fading in. The close set runs the reverse.
        mOpenActionPanelAnimation.addAnimation(new ScaleAnimation(0.90f, 1f, 0.70f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f));
        mOpenActionPanelAnimation.addAnimation(new AlphaAnimation(0,1));
        mOpenActionPanelAnimation.setDuration(OPEN_ANIMATION_DURATION);
        mCloseActionPanelAnimation = new AnimationSet(true);
        mCloseActionPanelAnimation.addAnimation(new ScaleAnimation(1f, 0.90f, 1f, 0.70f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f));
        mCloseActionPanelAnimation.addAnimation(new AlphaAnimation(1,0));
        mCloseActionPanelAnimation.setDuration(CLOSE_ANIMATION_DURATION);
        mCloseActionPanelAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // hide runs only once the close animation ends, which makes the container
                // invisible, clears mIsShown and posts the bus events.
                hide();
            }
        });
        mOpenFabButtonAnimation = new AnimationSet(true);
        // Opening spins the button one full turn counter-clockwise while it fades up from 40%.
        // Closing spins it clockwise.
        mOpenFabButtonAnimation.addAnimation(new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        mOpenFabButtonAnimation.addAnimation(new AlphaAnimation(0.4f,1));
        mOpenFabButtonAnimation.setDuration(OPEN_ANIMATION_DURATION);
        mCloseFabButtonAnimation = new AnimationSet(true);
        mCloseFabButtonAnimation.addAnimation(new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        mCloseFabButtonAnimation.addAnimation(new AlphaAnimation(0.4f,1));
        mCloseFabButtonAnimation.setDuration(CLOSE_ANIMATION_DURATION);

        mBus = BusProvider.getInstance();
        mBus.register(this);
        mFabName = getResources().getString(R.string.floating_action_button_name);

        // The panel starts closed. With mIsShown false this posts only ActionBarVisibility(true),
        // with no MenuStateChangeEvent.
        hideUI();
        showHideBusEvents(false);
	}

	/**
	 * This starts the close but leaves mIsShown true until hide runs. A release within those 200ms
	 * therefore starts the close animation again.
	 */
	private void hideAnimation() {
		if (mFabButton != null) {
            if (mFabUnpressedImage != null) {
                mFabButton.setDrawable(mFabUnpressedImage);
            }
			mFabButton.setColor(mUnpressedButtonBackground);
			mFabButton.startAnimation(mCloseFabButtonAnimation);
		}
		mContentContainer.startAnimation(mCloseActionPanelAnimation);
	}

	public void hide(){
		// The guard keeps a second hide from posting duplicate events.
		if (!mIsShown){
			return;
		}
		hideUI();
		mIsShown = false;
		showHideBusEvents(true);
	}

	private void hideUI(){
		if (mFabButton != null){
            if (mFabUnpressedImage != null) {
                mFabButton.setDrawable(mFabUnpressedImage);
            }
			mFabButton.setColor(mUnpressedButtonBackground);
		}
		if (mContentContainer != null){
			// INVISIBLE keeps the container's layout space while it is closed.
			mContentContainer.setVisibility(INVISIBLE);
		}
	}

	private void show(){
		if (mIsShown){
			return;
		}
		if (mFabButton != null){
            if (mFabPressedImage != null) {
                mFabButton.setDrawable(mFabPressedImage);
            }
		}
		if (mContentContainer != null){
			mContentContainer.setVisibility(VISIBLE);
			// The list height is fixed before the open animation starts, so the animation runs at
			// the final size.
			setFabMenuSize();
			mContentContainer.startAnimation(mOpenActionPanelAnimation);
			mFabButton.startAnimation(mOpenFabButtonAnimation);
		}
		mIsShown = true;
		showHideBusEvents(true);
	}

	private void setFabMenuSize() {
		//Update the height of the recycler view
		RelativeLayout.LayoutParams params = (LayoutParams) mFabMenuList.getLayoutParams();
		// For example, 48px rows with 8px top and bottom padding and 3 items give (48 + 16) * 3 =
		// 192px. Before any row is laid out the padding counts as 0.
		params.height = calculateFabMenuHeight();
		// The new height only takes effect after this layout pass is requested.
		mContentContainer.requestLayout();
	}

	private int calculateFabMenuHeight() {
		int paddingHeight = 0;
		if (mFabMenuList.getChildCount() > 0) {
			View childView = mFabMenuList.getChildAt(0);
			paddingHeight = childView.getPaddingTop() + childView.getPaddingBottom();
		}
		return ((getResources().getDimensionPixelSize(R.dimen.action_sheet_menu_row_height) + paddingHeight) * mMenuListAdapter.getItemCount());
	}

	private void showHideBusEvents(boolean notifyListeners) {
		// The action bar is reported visible only while the panel is closed.
		mBus.post(new ActionBarVisibility(!mIsShown));
		if (notifyListeners) {
			mBus.post(new MenuStateChangeEvent(mFabName, mIsShown));
		}
	}

	public void setActionSheetMenuItems(final Activity activity, List<BaseSimpleListItem> items) {
		// The first call creates the adapter and one touch listener. Later calls only replace the
		// items, so the activity passed on those calls is not used.
		if (mMenuListAdapter == null) {
			mMenuListAdapter = new ActionMenuListAdapter(items);
			mFabMenuList.setAdapter(mMenuListAdapter);
			mFabMenuList.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {

				@Override
				public void onItemClick(View v, int position) {
					BaseSimpleListItem item = mMenuListAdapter.getItem(position);
					// A position with no item is ignored, and the menu stays open.
					if (item == null){
						return;
					}
					// The menu starts closing before the selection is posted.
					hideAnimation();
					mBus.post(new MenuItemSelected(item.contextType, mContextId, item.menuItemType));
				}
			}));
		} else {
			mMenuListAdapter.setItems(items);
		}
	}

	@Override
	public boolean onTouchEvent(@NonNull  MotionEvent e) {
		// While open, the panel consumes touches that reach it, so they do not fall through to the
		// views behind it.
		if (mIsShown){
			return true;
		}
		return super.onTouchEvent(e);
	}

	public boolean isOpen() {
		return mIsShown;
	}

	public void setContextId(String contextId){
		mContextId = contextId;
	}

	/**
	 * Both on-screen methods delegate to the button's slide state.
	 */
	public boolean getOnScreen() {
		return mFabButton.getOnScreen();
	}

	public void setOnScreen(boolean isVisible) {
		mFabButton.setOnScreen(isVisible);
	}

}
