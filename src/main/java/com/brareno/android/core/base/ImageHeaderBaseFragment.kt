/*
 * Builds a shared collapsing image header around each subclass's own content layout, and offers
 * helpers to fill, size and scroll that header. inflateView loads the header layout and puts the
 * subclass layout into its ViewStub. onViewCreated then finds the toolbar, progress view and tabs,
 * makes the toolbar the action bar and links it to the navigation controller. The header helpers
 * look up their views by id from requireView() on each call, so they only work while the fragment
 * has a view. An optional mediaChooserBehavior receives activity results and permission results
 * and is saved with the instance state.
 */
package com.brareno.android.core.base

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.brareno.android.core.R
import com.brareno.android.core.base.crop.MediaChooserBehavior
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.userprofileview.UserProfileImage

import java.util.concurrent.ExecutionException

abstract class ImageHeaderBaseFragment : BaseNavFragment() {

    protected lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    protected lateinit var pageTabs: TabLayout
    /**
     * Null unless a subclass sets it; when set, it receives onActivityResult and
     * onRequestPermissionsResult before super, and is stored as a Parcelable in
     * onSaveInstanceState.
     */
    protected var mediaChooserBehavior: MediaChooserBehavior? = null
    private val baseImageHeaderLayoutId = R.layout.fragment_base_image_header
    /**
     * Holds the subclass layout that the ViewStub inflated, not the outer header view that the
     * fragment returns.
     */
    private var mainContentView: View? = null

    /**
     * Logs an error and returns an empty View, because the header is built only in inflateView;
     * content inflated here would lack the ids that onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SNLog.e(TAG, "Do not call this method to inflate. Call inflateView() instead")
        return View(context)
    }

    override fun inflateView(inflater: LayoutInflater, layoutResID: Int): View {
        return inflateContentView(inflater, layoutResID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collapsingToolbarLayout = view.findViewById(R.id.ctlImageHeaderBase)
        toolbar = view.findViewById(R.id.tbBaseFragment)
        progressView = view.findViewById(R.id.flProgressView)

        pageTabs = requireView().findViewById(R.id.tlPageTabs)

        (activity as BaseAppCompatActivity).setSupportActionBar(toolbar)
        (activity as BaseAppCompatActivity).title = ""
        setupNavController()
        setFloatingActionButton(snFab)
    }

    private fun setupNavController() {
        // When navigate-up finds nowhere to go in the graph, the fallback calls finish() and
        // returns true, so the up press counts as handled.
        val appBarConfiguration = AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener { finish(); true }
                .build()

        val navController = findNavController()

        // Binds the collapsing toolbar and toolbar to the navController, so their title and up
        // button follow the current destination.
        NavigationUI.setupWithNavController(collapsingToolbarLayout, toolbar, navController, appBarConfiguration)
    }

    override fun onStart() {
        super.onStart()
        // The take-photo icon is optional in the layout; when present it is tinted with
        // colorAccent and its click goes to onImageChooserClick. This runs on every start, so each
        // start tints it again and replaces the listener.
        if (requireView().findViewById<ImageView>(R.id.ivTakePhoto) != null) {
            ColorUtils.setDrawableTintColor(requireView().findViewById<ImageView>(R.id.ivTakePhoto).drawable,
                    ContextCompat.getColor(activityContext, R.color.colorAccent))
            requireView().findViewById<ImageView>(R.id.ivTakePhoto).setOnClickListener { onImageChooserClick() }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the take-photo icon.
     */
    open fun onImageChooserClick() {}

    fun setImageChooserVisibility(visibility: Boolean) {
        val imageChooser: ImageView? = requireView().findViewById(R.id.ivTakePhoto)
        if (imageChooser != null) {
            // False gives GONE, so the icon also stops taking layout space; a layout without the
            // icon is left unchanged.
            imageChooser.visibility = (if (visibility) View.VISIBLE else View.GONE)
        }
    }

    private fun inflateContentView(inflater: LayoutInflater, @LayoutRes layoutResID: Int): View {
        // Inflating with a null parent means the root's layout_* attributes in the XML are not
        // applied.
        val view = inflater.inflate(baseImageHeaderLayoutId, null)

        val stub = view.findViewById<ViewStub>(R.id.vsFragmentMainContent)
        // layoutResource must be set before inflate(); inflate() swaps the stub for the subclass
        // layout and returns that layout.
        stub.layoutResource = layoutResID

        mainContentView = stub.inflate()

        return view
    }

    fun setHeaderImage(url: String = "",
                       isUserProfile: Boolean = false,
                       firstName: String = "",
                       lastName: String = "",
                       imageUri: Uri? = null) {
        // In profile mode the UserProfileImage replaces the bezel image, and a non-null imageUri
        // takes priority over url. Outside profile mode an empty url returns without changing
        // either view. For example, setHeaderImage(url = "a.png") shows the bezel view and loads
        // the bitmap into it.
        if (isUserProfile) {
            requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visibility = View.VISIBLE
            requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visibility = View.GONE
            if (imageUri != null) {
                requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).setProfileData(imageUri, firstName, lastName)
            } else {
                requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).setProfileData(url, firstName, lastName)
            }
        } else {
            if (url.isNotEmpty()) {
                try {
                    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visibility = View.GONE
                    requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visibility = View.VISIBLE
                    // The bitmap is loaded asynchronously. The header is blank until it arrives,
                    // and stays blank if the load fails.
                    Glide.with(this).asBitmap().load(url)
                            .into(requireView().findViewById<BezelImageView>(R.id.bivHeaderImage))
                } catch (e: InterruptedException) {
                    // image load failures are ignored
                } catch (e: ExecutionException) {
                    // image load failures are ignored
                }
            }
        }
    }

    /**
     * Unlike the overload above, this one always switches to the bezel view, even for an empty
     * url, and shows defaultImage until the load finishes.
     */
    fun setHeaderImage(url: String, defaultImage: Drawable) {
        try {
            requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visibility = View.GONE
            requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visibility = View.VISIBLE
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions().placeholder(defaultImage))
                    .into(requireView().findViewById<BezelImageView>(R.id.bivHeaderImage))
        } catch (e: InterruptedException) {
            // image load failures are ignored
        } catch (e: ExecutionException) {
            // image load failures are ignored
        }
    }

    fun setHeaderTitle(title: String?) {
        val headLine: TextView? = requireView().findViewById(R.id.tvHeaderText)
        if (headLine != null) {
            // A null title is shown as empty text rather than the string "null".
            headLine.text = title ?: ""
        }
    }

    fun setHeaderSubtitle(title: String?) {
        val subLine: TextView? = requireView().findViewById(R.id.tvHeaderTextLine2)
        if (subLine != null) {
            subLine.text = title
            // The subtitle view's visibility is set from whether the text is non-empty, so a null
            // or empty subtitle is not shown.
            subLine.setVisible(!title.isNullOrEmpty())
        }
    }

    override fun setMainToolbarScrollable(scrollable: Boolean) {
        // Layouts without the base toolbar are left alone.
        if (requireView().findViewById<Toolbar>(R.id.tbBaseFragment) == null) {
            return
        }

        try {
            val params = requireView().findViewById<CollapsingToolbarLayout>(R.id.ctlImageHeaderBase)
                    .layoutParams as AppBarLayout.LayoutParams
            if (scrollable) {
                // SCROLL lets the header scroll off with the content, ENTER_ALWAYS brings it back
                // on any downward scroll, and SNAP settles it fully open or closed.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                // Without SCROLL_FLAG_SCROLL the header does not scroll, so it stays fixed.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }
            // Reassigning layoutParams triggers a new layout, so the changed flags take effect.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.ctlImageHeaderBase).layoutParams = params
        } catch (e: ClassCastException) {
            // layout params of an unexpected type are ignored
        }
    }


    fun setHeaderSmall() {
        val size = activityContext.resources.getDimensionPixelSize(R.dimen.header_logo_small)
        setHeaderSize(size)
    }

    fun setHeaderMedium() {
        val size = activityContext.resources.getDimensionPixelSize(R.dimen.header_logo_medium)
        setHeaderSize(size)
    }

    private fun setHeaderSize(size: Int) {
        // set header image to the given size
        var params = requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).layoutParams as ViewGroup.LayoutParams
        params.height = size
        params.width = size
        requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).layoutParams = params

        // set profile image view to the given size
        params = requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).layoutParams as ViewGroup.LayoutParams
        params.height = size
        params.width = size
        requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).layoutParams = params

        // set text margins accordingly to set close to image as possible
        var textParams = requireView().findViewById<TextView>(R.id.tvHeaderText).layoutParams as ConstraintLayout.LayoutParams
        // Converts 5dp to pixels for the current density; for example, a density of 2.0 gives a
        // 10px top margin.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, activityContext.resources.displayMetrics).toInt()
        textParams.setMargins(0, margin, 0, 0)
        requireView().findViewById<TextView>(R.id.tvHeaderText).layoutParams = textParams

        // set text size
        requireView().findViewById<TextView>(R.id.tvHeaderText).setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(R.dimen.text_body))
    }

    // enable tabs
    fun showTabLayout(scrollable: Boolean = true) {
        requireView().findViewById<TabLayout>(R.id.tlPageTabs).visibility = View.VISIBLE
        // Only a non-scrollable request changes the tab mode; passing true keeps whatever mode is
        // already set.
        if (!scrollable) {
            requireView().findViewById<TabLayout>(R.id.tlPageTabs).tabMode = TabLayout.MODE_FIXED
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mediaChooserBehavior != null) {
            // The behavior sees the result before super does, and both always receive it.
            mediaChooserBehavior!!.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (mediaChooserBehavior != null) {
            // Only requestCode and grantResults reach the behavior; the permission names are not
            // passed on.
            mediaChooserBehavior!!.onRequestPermissionsResult(requestCode, grantResults)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under this key only when a behavior is set.
        mediaChooserBehavior?.let { outState.putParcelable("EXTRA_MEDIA_CHOOSER_BEHAVIOR", it) }
    }

    override fun showConfirmExit(@StringRes string: Int, msecs: Int) {
        // Shows the message, then leaves the screen once msecs have passed.
        showConfirm(string)
        finishAfterDelay(msecs)
    }

    override fun showErrorExit(@StringRes error: Int, msecs: Int) {
        showError(error)
        finishAfterDelay(msecs)
    }

    override fun finishAfterDelay(ms: Int) {
        // pop the back stack after the delay if still attached
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAttached) {
                findNavController().popBackStack()
            }
        }, ms.toLong())
    }
}
