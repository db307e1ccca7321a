package com.brareno.android.schedule.views;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brareno.android.core.api.realm.utils.PersonUtils;
import com.brareno.android.schedule.R;

/**
 * Class to hold and interface with the event details page profile pictures.
 */
public class ScheduleProfilePicList extends HorizontalScrollView {
	private LinearLayout mLinearLayout;
	private float mRsvpTranslatePixels; // Distance in pixels the profile pics travel when animating in and out
	private LayoutTransition mLayoutTransition;
	private LayoutInflater mLayoutInflater;

	/**
	 * Required constructor for views included in layout xml files
	 * @param context Application context
	 * @param attrs The attribute set passed from the layout xml
	 */
	public ScheduleProfilePicList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Required constructor for views defined in java code
	 * @param context Application context
	 */
	public ScheduleProfilePicList(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Method called from constructor to initialize variables and create the underlying view structure
	 * @param context Application context
	 * @return The new ProfilePicList (this)
	 */
	private ScheduleProfilePicList init(final Context context) {
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Pics travel three head sizes, so with a 40px head dimension they slide 120px.
		mRsvpTranslatePixels = context.getResources().getDimension(R.dimen.rsvp_profile_heads) * 3;
		mLayoutTransition = new LayoutTransition();
		setHorizontalScrollBarEnabled(false);

		mLinearLayout = new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER_VERTICAL | Gravity.END));
		addView(mLinearLayout);

		return this;
	}

	/**
	 * Add a profile to this view and position it in the correct alphabetical order
	 * @param URL String representing the URL of the photo to load into the profile pic
	 * @param firstName The firstName of the person in the profile pic
	 * @param lastName The lastName of the person in the profile pic
	 * @param status The status of the person RSVP for the event (whether yes/no/maybe etc...)
	 * @param id The local key associated with the scheduleRecord that this rsvpProfileView is representing
	 * @param shouldAnimate Determine if the new view should animate as it is added
	 */
	public void addProfilePic(String URL, String firstName, String lastName, int status, String id, boolean shouldAnimate) {
		// The view is inflated with this view as parent to get its layout params but not attached,
		// and it is added to the inner row below.
		final RsvpProfileView rsvpProfileView = (RsvpProfileView) mLayoutInflater.inflate(R.layout.view_rsvp_profile_head_container, this, false);
		rsvpProfileView.setViewData(URL, firstName, lastName, status);
		// The tag is the key removeProfilePic matches on. With duplicate ids, only the first
		// matching pic is removed per call.
		rsvpProfileView.setTag(id);

		// This is restored before every add because animateViewIn sets the row's transition to
		// null.
		mLinearLayout.setLayoutTransition(mLayoutTransition);
		mLinearLayout.addView(rsvpProfileView, determineViewOrder(PersonUtils.getFullName(firstName, lastName)));

		scrollTo(0, 0); // Show the new profile pic (if the list has been scrolled)

		if (shouldAnimate) {
			animateViewIn(rsvpProfileView);
		}
	}

	/**
	 * Remove a profile pic from the list
	 * @param id The id of the pic to be removed
	 */
	public void removeProfilePic(String id) {
		// Only the first pic whose tag equals id is removed, and an unknown id leaves the list
		// unchanged.
		for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
			if (mLinearLayout.getChildAt(i).getTag().equals(id)) {
				mLinearLayout.removeViewAt(i);
				break;
			}
		}
	}

	/**
	 * Delete all the views from inside this ProfilePicList
	 */
	@Override
	public void removeAllViews() {
		// Only the pics are cleared. The inner row stays as this scroll view's single child, so
		// later adds still work.
		mLinearLayout.removeAllViews();
	}

	/**
	 * Animate the exit / sliding down of the profile picture views
	 */
	public void animateProfilePicsExit() {
		// Start the animations
		for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
			animateViewOut(mLinearLayout.getChildAt(i));
		}
	}

	/**
	 * Add a click listener to all the profile pics
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener goes on the inner row, not on this scroll view.
		mLinearLayout.setOnClickListener(l);
	}

	/**
	 * Look through existing views and determine the order of the new view (alphabetically by full name) in the linear layout
	 * @param name The full name associated with the rsvpProfileView to determine it's placement
	 * @return The int order in which to place the new view
	 */
	private int determineViewOrder(String name) {
		// This returns the index of the first pic whose getName() sorts after the new name,
		// ignoring case. Equal names go after existing ones. With "Adams" and "Cole" present,
		// "Baker" gets 1, and an empty row gives 0.
		int order = 0;
		for (int i = 0; i < mLinearLayout.getChildCount(); i++) {

			// Get the next view in the linear layout
			RsvpProfileView rsvpProfileView = (RsvpProfileView) mLinearLayout.getChildAt(i);

			// Stop at the first existing profile pic whose name sorts after the added name
			if (rsvpProfileView.getName().compareToIgnoreCase(name) > 0) {
				break;
			}

			// Otherwise, move the view one position to the right and continue to check the order
			order++;
		}

		return order;
	}

	/**
	 * Animate a view translating in / up into position from beneath / off the view.
	 * @param view The status view to animate
	 */
	private void animateViewIn(final View view) {
		// The view is hidden until the animation starts so it does not show at its offset position
		// during the 50 ms start delay.
		view.setVisibility(View.INVISIBLE);

		// Prevent standard animations from happening
		mLinearLayout.setLayoutTransition(null);

		// It starts mRsvpTranslatePixels below its slot and animates back to 0 over 300 ms.
		view.setTranslationY(mRsvpTranslatePixels);
		ObjectAnimator rsvpViewObjectAnimatorUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0);
		rsvpViewObjectAnimatorUp.setDuration(300);
		rsvpViewObjectAnimatorUp.setStartDelay(50);
		rsvpViewObjectAnimatorUp.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		rsvpViewObjectAnimatorUp.start();
	}

	/**
	 * Animate a view translating out of position from above the view to off the bottom of the view.
	 * @param view The status view to animate
	 */
	private void animateViewOut(View view) {
		// Prevent standard animations from happening
		setLayoutTransition(null);

		// The views are not removed or hidden when this ends, so they remain children of the row
		// at the lowered offset.
		ObjectAnimator rsvpViewObjectAnimatorDown = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, mRsvpTranslatePixels);
		rsvpViewObjectAnimatorDown.setDuration(300);
		rsvpViewObjectAnimatorDown.start();
	}
}
