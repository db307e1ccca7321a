/*
 * Pages through a list of chat images, building one viewer fragment per entry and marking only the
 * page the pager currently shows as alive so that only its animation plays. deleteItem removes an
 * entry and returns how many remain.
 */
package com.brareno.android.app.messaging.chat.media.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brareno.android.app.messaging.chat.media.ChatImageData

class ChatImageAdapter(fm: FragmentManager, private val images: ArrayList<ChatImageData>) :
  FragmentStatePagerAdapter(fm) {
  private var currentImageFragment: ChatImageViewerFragment? = null
  override fun getItem(position: Int): ChatImageViewerFragment {
    return ChatImageViewerFragment.newInstance(images[position])
  }

  // Only the visible page keeps its animation running
  override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
    super.setPrimaryItem(container, position, obj)
    val fragment = obj as ChatImageViewerFragment
    // setPrimaryItem runs again for a page that is already primary, so the identity check keeps
    // the animation from being stopped and restarted each time.
    if (fragment !== currentImageFragment) {
      if (currentImageFragment != null) {
        currentImageFragment!!.alive = false
      }
      fragment.alive = true
      currentImageFragment = fragment
    }
  }

  override fun getCount(): Int {
    return images.size
  }

  override fun getItemPosition(image: Any): Int {
    val i = images.indexOf(image)
    return if (i == -1) POSITION_NONE else i
  }

  fun deleteItem(position: Int): Int {
    images.removeAt(position)
    // When the list becomes empty the pager is not refreshed, and the caller receives 0 instead.
    if (images.size > 0) {
      notifyDataSetChanged()
    }
    return images.size
  }
}
