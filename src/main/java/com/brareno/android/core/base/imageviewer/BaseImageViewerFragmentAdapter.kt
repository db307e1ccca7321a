/*
 * Feeds the viewer pager one BaseImageViewerFragment per ImageData. It marks whichever fragment is
 * primary as alive and the previous one as not, so only the visible page runs its animation.
 */
package com.brareno.android.core.base.imageviewer

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseImageViewerFragmentAdapter(
    fm: FragmentManager,
    private var images: ArrayList<BaseImageViewerContract.ImageData>
) : FragmentStatePagerAdapter(fm) {
    private var currentImageFragment: BaseImageViewerFragment? =
        null

    override fun getItem(position: Int): BaseImageViewerFragment {
        return BaseImageViewerFragment.newInstance(images[position])
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val fragment = `object` as BaseImageViewerFragment
        // setPrimaryItem fires repeatedly for the same page; this check flips alive only when the
        // primary page really changes.
        if (fragment != currentImageFragment) {
            currentImageFragment?.alive = false
            fragment.alive = true
            currentImageFragment = fragment
        }
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun getItemPosition(image: Any): Int {
        val position = images.indexOf(image)
        return if (position == -1) POSITION_NONE else position
    }

    /**
     * Throws for an out-of-range position. When the last image is removed no refresh is issued,
     * and the returned 0 is left for the caller to handle.
     */
    fun deleteItem(position: Int): Int {
        images.removeAt(position)
        if (images.size > 0) {
            notifyDataSetChanged()
        }
        return images.size
    }
}
