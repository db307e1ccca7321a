/*
 * Hosts a swipeable full-screen image gallery: the presenter passes the image list and start index
 * to initViewerData, which builds the fragment adapter, moves the pager to that page and then
 * reports each later page change through onImageChanged. The page index is kept across recreation
 * in the instance state bundle. Page fragments call onTapContent and hideSystemUI to toggle
 * immersive mode, and the visibility listener set in onCreate makes the action bar follow the
 * status bar. decorView is assigned in onCreate, so the system UI methods must not run before
 * that.
 */
package com.brareno.android.core.base.imageviewer

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.brareno.android.core.R
import com.brareno.android.core.base.BaseActivity
import kotlinx.android.synthetic.main.activity_image_viewer.*

abstract class BaseImageViewerActivity : BaseActivity(), BaseImageViewerContract.View {
    protected abstract var baseViewerPresenter: BaseImageViewerContract.Presenter?
    protected var pagerAdapter: BaseImageViewerFragmentAdapter? = null
    // Page to show; -1 after onCreate means no saved page, so initViewerData takes the requested
    // position, while a restored value wins over it.
    private var currentPosition = 0
    private var startPosition = -1
    // The same list object is handed to the adapter, so deleteItem on the adapter also removes
    // entries from this list.
    private var viewerImages = ArrayList<BaseImageViewerContract.ImageData>()
    private lateinit var decorView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseSetContentView(R.layout.activity_image_viewer)
        initToolbar()
        val root = window.decorView
        root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                root.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        // This has to be set before initViewerData runs for the restored page to count; for
        // example, a saved 3 keeps page 3 after rotation even if 0 is requested again.
        currentPosition = savedInstanceState?.getInt(STATE_CURRENT_PAGE_POSITION) ?: -1
        decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // The status bar has appeared so show the action bar with a delay.
                // If the user taps on screen content this will trigger showing and hiding the action bar
                Handler().postDelayed({ supportActionBar?.show() }, HANDLER_DELAY)
            } else {
                // The status bar has disappeared so hide the action bar.
                supportActionBar?.hide()
            }
        }
        // Runs after decorView is assigned, because showSystemUI writes to it and reading the
        // lateinit field earlier would throw.
        setStatusBarTranslucent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_PAGE_POSITION, currentPosition)
    }

    override fun initViewerData(images: ArrayList<BaseImageViewerContract.ImageData>, position: Int) {
        startPosition = position
        if (currentPosition == -1) {
            currentPosition = position
        }
        viewerImages = images
        pagerAdapter = BaseImageViewerFragmentAdapter(supportFragmentManager, viewerImages)
        vpImageFragments.adapter = pagerAdapter
        // The page is set before the listener is added, so this first jump does not reach
        // onImageChanged.
        vpImageFragments!!.currentItem = currentPosition
        vpImageFragments!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                baseViewerPresenter?.onImageChanged(position)
            }
        })
    }

    override fun setToolbarTitles(title: String, subtitle: String) {
        tbImageViewer.title = title
        tbImageViewer.subtitle = subtitle
    }

    private fun initToolbar() {
        val params = tbImageViewer.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight
        setSupportActionBar(tbImageViewer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setStatusBarTranslucent() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        showSystemUI()
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun hideSystemUI() {
        // Hides both the status bar and the navigation bar, and the layout flags keep content
        // behind them. FULLSCREEN makes the listener in onCreate hide the action bar.
        val visibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = visibility
    }

    private fun showSystemUI() {
        // Clears the hiding flags but keeps the same layout flags, so content keeps its
        // full-screen layout and does not shift when the bars return.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun onTapContent() {
        // HIDE_NAVIGATION serves as the hidden marker. If it is clear, the bars are showing and a
        // tap hides them; if it is set, a tap brings them back.
        if (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
            hideSystemUI()
        } else {
            showSystemUI()
        }
    }

    companion object {
        private const val STATE_CURRENT_PAGE_POSITION = "state_current_page_position"
        private const val HANDLER_DELAY: Long = 300
    }
}
