/*
 * Wraps a fragment's own view inside a shared base layout that holds a toolbar and a floating
 * action button, then binds that toolbar to the activity's support action bar and the fragment's
 * navigation controller. Both public inflate methods end in setupViews, which fills toolbar and
 * floatingActionButton, themes the toolbar and sets initialized. Until one of them has run,
 * toolbar is null, so the scroll and title methods do nothing.
 */
package com.brareno.android.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.AppBarLayout
import com.brareno.android.core.R
import com.brareno.android.core.utils.extensions.finish
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton

class ToolbarNavManager(private val baseLayoutResId: Int = R.layout.fragment_base_with_action_bar) {
    var initialized: Boolean = false
    var toolbar: Toolbar? = null
    var floatingActionButton: SNFloatingActionButton? = null

    var mainContentView: View? = null

    fun inflateContentView(inflater: LayoutInflater, @LayoutRes layoutResID: Int, fragment: Fragment): View {
        // Inflated with no parent; the caller attaches the returned view.
        val contentView = inflater.inflate(baseLayoutResId, null)
        // The stub is replaced by layoutResID, and the view it inflates becomes mainContentView.
        contentView.findViewById<ViewStub>(R.id.vsFragmentMainContent).run {
            layoutResource = layoutResID
            mainContentView = inflate()
        }
        setupViews(fragment, contentView)
        return contentView
    }

    fun inflateView(inflater: LayoutInflater, contentView: View, fragment: Fragment): View {
        val baseView = inflater.inflate(baseLayoutResId, null)
        (baseView as ViewGroup).let { container ->
            val viewStub = container.findViewById<ViewStub>(R.id.vsFragmentMainContent)
            // The stub's index is reused so the content view takes the stub's exact place among
            // the container's children.
            val indexOfChild = container.indexOfChild(viewStub)
            container.removeView(viewStub)
            container.addView(contentView, indexOfChild)
            contentView.id = R.id.main_content
            // The cast below holds only if the base layout's root is a CoordinatorLayout, whose
            // addView gives its children CoordinatorLayout params; the scrolling behavior then
            // keeps the content below the AppBarLayout.
            val scrollingViewBehavior: CoordinatorLayout.Behavior<View> = AppBarLayout.ScrollingViewBehavior()
            with(contentView.layoutParams as CoordinatorLayout.LayoutParams) {
                behavior = scrollingViewBehavior
            }
            mainContentView = contentView
        }
        setupViews(fragment, baseView)
        return baseView
    }

    private fun setupViews(fragment: Fragment, contentView: View) {
        toolbar = contentView.findViewById(R.id.tbBaseFragment)
        // Clears any menu items already on the found toolbar.
        toolbar?.menu?.clear()

        floatingActionButton = contentView.findViewById(R.id.snFab)

        (fragment.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (fragment.activity as AppCompatActivity).title = ""

        // Must run after the toolbar lookup, because setupNavController uses toolbar!! and throws
        // if the base layout has no tbBaseFragment.
        setupNavController(fragment)
        themeAppBarLayout(fragment)

        // Set only here and never reset by this class.
        initialized = true
    }

    private fun setupNavController(thisRef: Fragment) {
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                thisRef.finish()
                return@setFallbackOnNavigateUpListener true
            }.build()
        val navController = thisRef.findNavController()
        NavigationUI.setupWithNavController(
            toolbar!!,
            navController,
            appBarConfiguration
        )
    }

    private fun themeAppBarLayout(thisRef: Fragment) {
        val context = thisRef.requireContext()
        // The overflow icon gets the light content color, while the title and subtitle use the
        // main content color.
        val actionBarIconColor = (ContextCompat.getColor(context, R.color.color_content_light))
        val titleAndSubtitleColor = (ContextCompat.getColor(context, R.color.color_content))
        toolbar?.setTitleTextColor(titleAndSubtitleColor)
        toolbar?.setSubtitleTextColor(titleAndSubtitleColor)
        toolbar?.overflowIcon?.let { ColorUtils.setDrawableTintColor(it, actionBarIconColor) }
    }

    fun setMainToolbarScrollable(scrollable: Boolean) {
        // The as? cast gives null when the toolbar is missing or its params are not AppBarLayout
        // params, and then nothing changes.
        val toolbarLayoutParams = toolbar?.layoutParams as? AppBarLayout.LayoutParams
        toolbarLayoutParams?.let {
            if (scrollable) {
                // With scroll, enterAlways and snap, the toolbar scrolls off with the content,
                // returns on any scroll back, and snaps to fully shown or fully hidden.
                it.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                // No flags pins the toolbar in place.
                it.scrollFlags = 0
            }
            // Assigning the params back makes the toolbar lay out again with the new flags.
            toolbar?.layoutParams = it
        }
    }

    fun setPageTitle(title: String, subtitle: String? = null) {
        toolbar?.title = title
        // A null subtitle leaves the current subtitle as it is rather than clearing it.
        subtitle?.let { toolbar?.subtitle = it }
    }

    fun setPageSubtitle(subtitle: String) {
        toolbar?.subtitle = subtitle
    }
}
