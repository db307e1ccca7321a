/*
 * Moves a floating date header over the schedule list and reports scroll-driven date changes to
 * the view model. On each scroll, loadItems reads positions from the layout manager and caches the
 * first visible, first completely visible, last visible and neighbouring items. onScrolled then
 * binds the first visible item's date into the header views and sets the header's top margin, so
 * the next day's row pushes the header upward. When scrolling stops, the view model receives the
 * visible date range and today-button inputs. The cached items persist between callbacks, so
 * onScrollStateChanged uses whatever the last onScrolled stored.
 */
package com.brareno.android.schedule.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.schedule.listitems.LoadingItem
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.layoutmanager.NonPredictiveAnimationLinearLayoutManager

class ScheduleOnScrollListener(val params: Params) : RecyclerView.OnScrollListener() {

    data class Params(val viewModel: ScheduleViewModel,
                      val stickyDate: LinearLayout,
                      val stickyDateContainer: View,
                      var stickyDateDay: TextView,
                      val stickyDateDate: TextView,
                      val stickyDateMonth: TextView,
                      val stickyDateBottomPadding: Int,
                      val layoutManager: NonPredictiveAnimationLinearLayoutManager,
                      val adapter: ScheduleListAdapter)

    /**
     * Read once in init and then mutated; a new topMargin only takes effect when reassigned to
     * stickyDate.layoutParams. The cast requires the header to sit in a FrameLayout.
     */
    private var stickyDateLayoutParams: FrameLayout.LayoutParams
    /**
     * Kept so that the end of a fling, SETTLING followed by IDLE, can be told apart from a drag
     * that stops.
     */
    private var oldState = RecyclerView.SCROLL_STATE_IDLE

    private var firstVisItem = 0
    private var lastVisItem = 0
    private var firstCompletelyVisibleItemPosition = 0

    private var curItem: ScheduleListItem<*, *>? = null
    private var curCompletelyVisibleItem: ScheduleListItem<*, *>? = null
    private var curLastVisibleItem: ScheduleListItem<*, *>? = null
    /**
     * Neighbour of curItem in the scroll direction: the following item when scrolling down, the
     * preceding one when scrolling up, and null at either end.
     */
    private var nextItem: ScheduleListItem<*, *>? = null
    private var curStickyDateHeight = 0

    init {
        stickyDateLayoutParams = params.stickyDate.layoutParams as FrameLayout.LayoutParams
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Reports only when a fling settles, using the items cached by the most recent onScrolled.
        if (oldState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE && curCompletelyVisibleItem != null) {
            // Update the schedule to reflect the new selected date
            params.viewModel.userDateChangedByScroll(curCompletelyVisibleItem?.startDateTime!!, curLastVisibleItem?.startDateTime!!)
        }

        // If we've stopped scrolling but *aren't* on top, we need to see if we should show the today or not
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            with(params) {
                viewModel.determineTodayButtonState(adapter.getItem(layoutManager.findFirstCompletelyVisibleItemPosition()),
                        adapter.getItem(layoutManager.findLastCompletelyVisibleItemPosition()))
                // With row 0 fully visible the list is at its top, so the header is hidden.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    hideStickyDateContainer()
                }
            }
        }

        oldState = newState

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A positive dy means the content moves toward later items further down the sorted list.
        val scrollingToFuture = dy > 0

        loadItems(scrollingToFuture)

        curItem?.also { currentItem ->
            // 103 is the loading item view type
            if (currentItem.viewType == LoadingItem.VIEW_TYPE) {
                hideStickyDateContainer()
            } else {
                bindStickyDateValue()
                // Child 0 is the topmost attached row, which is the row the header overlaps.
                val v = params.layoutManager.getChildAt(0)
                // Worked example: a 120 px row, a 40 px header, row top at -90 and 10 px padding
                // give 80 - 90 - 10 = -20, so the header is pushed up 20 px. With the row top at
                // 0, the result is 70 and is clamped to 0 below.
                var scrollChildDistance = (v!!.height - curStickyDateHeight) +
                        v.top - params.stickyDateBottomPadding
                if (scrollChildDistance > 0) {
                    scrollChildDistance = 0
                }

                if (scrollingToFuture) {
                    if (nextItem != null) {
                        //see if the date is gonna change
                        val nextItemDate = nextItem?.startDateTime?.toLocalDate()
                        val curDate = curItem?.startDateTime?.toLocalDate()

                        // The header slides with the row only when the next row starts a different
                        // date; on the same date it stays pinned at margin 0.
                        if (nextItemDate != curDate) {
                            stickyDateLayoutParams.topMargin = scrollChildDistance
                        } else {
                            stickyDateLayoutParams.topMargin = 0
                        }
                    } else {
                        hideStickyDateContainer()
                        return
                    }
                } else {
                    // When scrolling up, the first visible row is compared with the first
                    // completely visible one. At position 0, or when no row is fully visible
                    // (getItem gives null for -1), the header is hidden.
                    if (firstCompletelyVisibleItemPosition != 0 && curCompletelyVisibleItem != null) {
                        //see if the date is gonna change
                        val nextItemDate = curItem?.startDateTime?.toLocalDate()
                        val curDate = curCompletelyVisibleItem?.startDateTime?.toLocalDate()

                        if (nextItemDate != curDate) {
                            stickyDateLayoutParams.topMargin = scrollChildDistance
                        } else {
                            stickyDateLayoutParams.topMargin = 0
                        }
                    } else {
                        hideStickyDateContainer()
                        return
                    }
                }

                params.stickyDate.layoutParams = stickyDateLayoutParams

                params.stickyDateContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun bindStickyDateValue() {
        with(params) {
            curItem?.bindLeftDate(stickyDateDate, stickyDateDay, stickyDateMonth)
            // The height is stored for the margin arithmetic in onScrolled.
            curStickyDateHeight = params.stickyDate.height
        }
    }

    private fun loadItems(scrollingToFuture: Boolean) {
        // Any failure is logged and swallowed, and the fields not yet reassigned keep their values
        // from the previous scroll.
        try {
            with(params) {
                firstVisItem = layoutManager.findFirstVisibleItemPosition()
                lastVisItem = layoutManager.findLastVisibleItemPosition()

                firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                curCompletelyVisibleItem = adapter.getItem(firstCompletelyVisibleItemPosition)
                curLastVisibleItem = adapter.getItem(lastVisItem)
                curItem = adapter.getItem(firstVisItem)

                nextItem = when {
                    // These bounds checks keep nextItem null at the last item when scrolling down
                    // and at the first item when scrolling up.
                    scrollingToFuture -> if ((firstVisItem < adapter.itemCount - 1)) adapter.getItem(firstVisItem + 1) else null
                    else -> if (firstVisItem > 0) adapter.getItem(firstVisItem - 1) else null
                }
            }
        } catch (e: Exception) {
            SNLog.e(TAG, "Caught exception determining scroll position")
        }
    }

    private fun hideStickyDateContainer() {
        // INVISIBLE keeps the container's layout space. The margin is reset so the header
        // reappears pinned.
        params.stickyDateContainer.visibility = View.INVISIBLE
        stickyDateLayoutParams.topMargin = 0
        params.stickyDate.layoutParams = stickyDateLayoutParams
    }

    companion object {
        private val TAG = ScheduleOnScrollListener::class.java.simpleName
    }

}
