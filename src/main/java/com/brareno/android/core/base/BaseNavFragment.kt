/*
 * Base fragment that wraps each screen's layout in a shared frame with a toolbar, a progress
 * overlay and a floating action button, and ties the toolbar to the navigation controller.
 * Subclasses inflate through inflateView, which places their layout into a ViewStub of the frame;
 * onViewCreated then binds the frame's views and configures the toolbar. The lateinit views exist
 * only after onViewCreated, so the title, progress and toolbar helpers must not run before it.
 * Delayed exits pop the navigation back stack instead of closing the activity.
 */
package com.brareno.android.core.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.brareno.android.core.R
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton
import java.util.concurrent.ExecutionException
import org.koin.core.KoinComponent

open class BaseNavFragment : BaseFragment(), KoinComponent {

    /**
     * The subclass layout inflated into the stub; the root that is returned is the shared frame
     * around it.
     */
    private var mainContentView: View? = null
    private val baseHeaderLayoutId = R.layout.fragment_base_with_action_bar
    /**
     * Views of the shared frame, set in onViewCreated; reading them earlier throws.
     */
    protected lateinit var progressView: FrameLayout
    protected lateinit var progressText: TextView
    protected lateinit var toolbar: Toolbar
    protected lateinit var snFab: SNFloatingActionButton

    /**
     * Returns an empty placeholder view and logs an error, because the shared frame is built only
     * by inflateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        SNLog.e(TAG, "Do not call this method to inflate. Call inflateView() instead")
        return View(context)
    }

    protected open fun inflateView(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int
    ) = inflateContentView(inflater, layoutId)

    /**
     * Order matters here: the toolbar must be found before it becomes the support action bar and
     * before setupNavController binds it, and the host activity must be a BaseAppCompatActivity or
     * the casts throw. Clearing the activity title leaves the toolbar title to the navigation
     * setup.
     */
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.tbBaseFragment)
        toolbar.menu.clear()
        (activity as BaseAppCompatActivity).setSupportActionBar(toolbar)
        (activity as BaseAppCompatActivity).title = ""

        progressView = view.findViewById(R.id.flProgressView)
        progressText = view.findViewById(R.id.tvLoadingText)
        setupNavController()
        snFab = view.findViewById(R.id.snFab)
        setFloatingActionButton(snFab);
        themeAppBarLayout()
    }

    /**
     * Up on the toolbar follows the nav graph; when the graph cannot go further up, the listener
     * calls finish() and reports the event as handled.
     */
    private fun setupNavController(){
        val appBarConfig = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                this.finish()
                true
            }
            .build()
        val navController = findNavController()
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfig)
    }

    private fun inflateContentView(inflater: LayoutInflater, @LayoutRes layoutId: Int) : View {
        // Inflated without a parent, so the caller attaches the returned frame; the stub is
        // replaced by the content of layoutId.
        val view = inflater.inflate(baseHeaderLayoutId, null)
        val vsContainer = view.findViewById<ViewStub>(R.id.vsFragmentMainContent)
        vsContainer.layoutResource = layoutId
        mainContentView = vsContainer.inflate()
        return view
    }

    /**
     * The default logo is shown at once. For a non-empty url, Glide loads the bitmap in the
     * background and swaps it in, then puts the default back when the load is cleared. If the
     * toolbar has no ivToolbarLogo view, the toolbar's own logo slot is used.
     */
    protected open fun setToolbarLogo(url: String?) {
        val toolbarLogo = toolbar.findViewById<ImageView>(R.id.ivToolbarLogo)
        val defaultLogo = ContextCompat.getDrawable(requireContext(), R.drawable.app_title_logo)
        if (toolbarLogo == null) {
            toolbar.logo = defaultLogo
        } else {
            toolbarLogo.setImageDrawable(defaultLogo)
        }
        if (!TextUtils.isEmpty(url)) {
            try {
                // The image loads in the background and replaces the default logo when ready.
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            val customLogo = BitmapDrawable(resources, bitmap)
                            if (toolbarLogo == null) {
                                toolbar.logo = customLogo
                            } else {
                                toolbarLogo.setImageDrawable(customLogo)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (toolbarLogo == null) {
                                toolbar.logo = defaultLogo
                            } else {
                                toolbarLogo.setImageDrawable(defaultLogo)
                            }
                        }
                    })
            } catch (ignored: InterruptedException) {
            } catch (ignored: ExecutionException) {
            }
        }
    }

    fun setPageTitle(title: String) {
        toolbar.title = title
    }
    fun setPageTitle(@StringRes title: Int) {
        setPageTitle(getString(title))
    }

    //Subtitles
    override fun setPageSubtitle(title: String?) {
        toolbar.subtitle = title
    }

    override fun setPageSubtitle(@StringRes subtitle: Int) {
        setPageSubtitle(getString(subtitle))
    }

    /**
     * Only View.GONE has an effect, clearing the subtitle; any other value leaves it unchanged.
     */
    protected open fun setPageSubtitleVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            toolbar.subtitle = null
        }
    }

    /**
     * Skips theming when the fragment has no context; the title and subtitle take the content
     * color, and the overflow icon takes the lighter one.
     */
    protected open fun themeAppBarLayout() {
        context ?: return
        val contentLight = ContextCompat.getColor(requireContext(), R.color.color_content_light)
        val contentColor = ContextCompat.getColor(requireContext(), R.color.color_content)
        toolbar.setTitleTextColor(contentColor)
        toolbar.setSubtitleTextColor(contentColor)
        val overflowDrawable = toolbar.overflowIcon
        if (overflowDrawable != null) {
            ColorUtils.setDrawableTintColor(overflowDrawable, contentLight)
        }
    }

    /**
     * Works only when the toolbar sits directly in an AppBarLayout; otherwise nothing changes.
     * Scrollable means scroll, enter always and snap, while 0 pins the toolbar, and reassigning
     * the params applies the change.
     */
    open fun setMainToolbarScrollable(scrollable: Boolean) {
        val layoutParams = toolbar.layoutParams
        val params = if (layoutParams is AppBarLayout.LayoutParams) layoutParams else null
        if (params != null) {
            if (scrollable) {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                params.scrollFlags = 0
            }
            toolbar.layoutParams = params
        }
    }

    /**
     * Shows a confirmation and leaves the screen after a delay
     *
     * @param successRes   String resource shown to the user
     * @param timeSeconds  How many milliseconds to wait before leaving
     */
    override fun showConfirmExit(@StringRes successRes: Int, timeSeconds: Int) {
        showConfirm(successRes)
        finishAfterDelay(timeSeconds)
    }

    override fun showErrorExit(error: String?, timeSeconds: Int) {
        showError(error)
        finishAfterDelay(timeSeconds)
    }

    override fun showConfirmExit(success: String?, timeSeconds: Int) {
        showConfirm(success)
        finishAfterDelay(timeSeconds)
    }

    override fun showErrorExit(@StringRes errorRes: Int, timeSeconds: Int) {
        showError(errorRes)
        finishAfterDelay(timeSeconds)
    }

    /**
     * timeSeconds is passed to postDelayed unchanged, so it is read as milliseconds: 2000 waits
     * two seconds. The fragmentManager check skips the pop once the fragment is detached.
     */
    override fun finishAfterDelay(timeSeconds: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (fragmentManager != null){
                findNavController().popBackStack()
            }
        }, timeSeconds.toLong())
    }

    override fun showProgressIndicator() {
        progressView.setVisible(true)
    }

    /**
     * A null message keeps whatever text the overlay showed last.
     */
    override fun showProgressIndicator(message: String?) {
        if (message != null) {
            progressText.text = message
        }
        progressView.setVisible(true)
    }

    override fun showProgressIndicator(@StringRes message: Int) {
        progressText.text = getString(message)
        progressView.setVisible(true)
    }

    override fun showProgressIndicator(@StringRes message: Int, @ColorRes backgroundColor: Int) {
        progressText.text = getString(message)
        progressView.setVisible(true)
        // The background is set only while a context is attached; the overlay is already visible
        // either way.
        context?.let { progressView.setBackgroundColor(ContextCompat.getColor(it, backgroundColor)) }
    }

    override fun hideProgressIndicator() {
        progressView.setVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
