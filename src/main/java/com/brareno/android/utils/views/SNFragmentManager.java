/*
 * Wraps a FragmentManager to swap fragments in container views, track one child fragment and run a
 * "modal" stretch of the back stack. mManager must come from the activity constructor or
 * setFragmentManager before any other call. mModalEntryCount is shared state between
 * setModalFragment, isModalHistoryClear and clearModalHistory: -1 means no modal session,
 * otherwise it holds the back-stack depth where the session began. Most methods are synchronized
 * on the instance.
 */
package com.brareno.android.utils.views;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brareno.android.utils.R;
import com.brareno.android.utils.logging.SNLog;

public class SNFragmentManager {
    /**
     * This helper class makes using multiple child fragments from within one container a bit
     * easier.
     */
    private FragmentManager mManager;
    /**
     * -1 is the "no modal session" sentinel.
     */
    private int mModalEntryCount = -1;
    /**
     * Last fragment given to swapChildFragment. Later calls compare against this cache instead of
     * the container.
     */
    private Fragment mCurrentChildFragment;

    public SNFragmentManager() {
        // Allow the fragment manager to be set later via setFragmentManager().
    }

    public SNFragmentManager(@NonNull FragmentActivity activity) {
        mManager = activity.getSupportFragmentManager();
    }

    public synchronized void swapFragment(@IdRes int container, Fragment newFragment, boolean addToBackStack, boolean animate) {
        swapFragment(container, newFragment, addToBackStack, animate, false);
    }

    public synchronized void swapFragment(@IdRes int container, Fragment newFragment, boolean addToBackStack, boolean animate, boolean allowStateLoss) {
        // Looked up by container id each time, not cached.
        Fragment currentFragment = getCurrentFragment(container);

         // don't replace if the new fragment is the same as the old
        if (newFragment == null || currentFragment == newFragment) {
            // A null fragment, or the same instance already shown, leaves the container untouched.
            return;
        }

        FragmentTransaction trans = mManager.beginTransaction();

        if (currentFragment == null) {
            // The container is empty, so the new fragment is simply added.
            trans.add(container, newFragment);
        } else {
            if (animate)
                trans.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.pop_enter, R.anim.pop_exit);

            // The old fragment is detached, replace clears the container and adds the new one, and
            // attach makes sure the new one is attached.
            trans.detach(currentFragment)
                    .replace(container, newFragment)
                    .attach(newFragment);
        }

        // Unnamed entry, so a back press reverses this swap.
        if (addToBackStack)
            trans.addToBackStack(null);

        // commitAllowingStateLoss avoids the IllegalStateException thrown after the activity saved
        // state. The cost is that the change can be lost on restore.
        if(allowStateLoss) {
            trans.commitAllowingStateLoss();
        } else {
            trans.commit();
        }
    }

    public synchronized void swapChildFragment(@IdRes int container, Fragment newFragment, boolean skipIfSameClass) {
        try {
            // The container is only queried while nothing is cached. After the first call,
            // fragments placed there by other code go unnoticed.
            if (mCurrentChildFragment == null) {
                mCurrentChildFragment = getCurrentFragment(container);
            }

            if (mCurrentChildFragment == null) {
                // The container is empty, so the new fragment is simply added.
                mManager.beginTransaction()
                        .add(container, newFragment)
                        .commit();
            } else if (!skipIfSameClass || !mCurrentChildFragment.getClass().equals(newFragment.getClass())) {
                // Replaces unless skipIfSameClass is set and the classes match. For example, a new
                // instance of the shown class with skip true leaves the old one on screen.
                mManager.beginTransaction()
                        .replace(container, newFragment)
                        .commit();
            }
        } catch (IllegalStateException e) {
            // Commit failures, such as committing after state was saved, are logged and swallowed.
            SNLog.e(this, "Exception swapping child fragment", e);
        }
        // Cached even when the swap was skipped or threw.
        mCurrentChildFragment = newFragment;
    }

    /**
     * Sets the fragment to be in "modal" state.  The back stack entry count is recorded when the
     * first modal fragment is shown.  Calling clearModalHistory() pops until that modal entry
     * count is reached and resets it.
     */
    public synchronized void setModalFragment(@IdRes int container, Fragment newFragment, boolean addToBackStack) {
        // Only the first modal call records the baseline; later calls keep it until
        // clearModalHistory.
        if (mModalEntryCount == -1)
            mModalEntryCount = mManager.getBackStackEntryCount();

        FragmentTransaction trans = mManager.beginTransaction();

        // Slides only once the stack has grown past the baseline. With baseline 2, the first modal
        // screen (count 2) appears without animation, and the next (count 3) slides.
        if (mManager.getBackStackEntryCount() > mModalEntryCount) {
            trans.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.pop_enter, R.anim.pop_exit);
        }

        trans.replace(container, newFragment);

        if (addToBackStack)
            trans.addToBackStack(null);

        trans.commit();
    }

    public synchronized boolean isModalHistoryClear() {
        // True with no session, or when exactly one entry sits above the baseline, e.g. baseline 2
        // and count 3.
        return (mManager.getBackStackEntryCount() == (mModalEntryCount + 1)) || (mModalEntryCount == -1);
    }

    public synchronized void clearHistory(@IdRes int container) {
        try {
            // The remove commits asynchronously. Then the null-name inclusive pop empties the
            // whole back stack immediately.
            removeCurrentFragment(container);
            mManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            SNLog.e(this, "Exception clearing history", e);
        }
    }

    @Nullable
    public synchronized Fragment getCurrentFragment(@IdRes int container) {
        return mManager.findFragmentById(container);
    }

    public void popBackStack() {
        // Asynchronous and not synchronized, unlike the other pops here.
        mManager.popBackStack();
    }

    public synchronized void clearModalHistory() {
        if (mModalEntryCount == -1)
            return;
        // Pops one entry at a time, synchronously, down to the baseline, e.g. baseline 2 and count
        // 5 gives three pops. The sentinel is then reset.
        while (mManager.getBackStackEntryCount() > mModalEntryCount)
            mManager.popBackStackImmediate();
        mModalEntryCount = -1;
    }

    public void swapSubFragment(int resId, Fragment newFragment, boolean addToBackStack) {
        FragmentTransaction trans = mManager.beginTransaction();
        // Always animates, unlike swapFragment.
        trans.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.pop_enter, R.anim.pop_exit);
        trans.replace(resId, newFragment);

        if (addToBackStack)
            trans.addToBackStack(null);

        trans.commit();
    }

    public void setFragmentManager(FragmentManager manager) {
        mManager = manager;
    }

    public void removeCurrentFragment(@IdRes int container) {
        Fragment current = getCurrentFragment(container);

        if (current == null) return;

        // No back-stack entry, so this removal cannot be undone with back.
        mManager.beginTransaction().remove(current).commit();
    }

    public boolean childFragmentHasBack(Fragment fragment) {
        // Lets a caller send back to the fragment's own children first when they hold entries.
        return fragment.getChildFragmentManager().getBackStackEntryCount() > 0;
    }
}
