/*
 * An abstract fragment that inflates a shared layout with a collapsing toolbar and an image
 * header, then places the subclass's own layout, taken from getLayoutRes, into a ViewStub inside
 * it. Once the view exists, onViewCreated hands the toolbar to the host activity's action bar and
 * links it to the navigation controller. Header text, the photo button and the header image are
 * looked up by id on each access. The property getters return null or false when there is no view,
 * but the requireView-based setters throw. Subclasses must supply getLayoutRes and photoPressed,
 * and may override backPressedAnalytics.
 */
package com.brareno.android.core.base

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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.brareno.android.core.R
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.visible
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton
import com.brareno.android.views.team.TSTeamLogoUtils
import com.brareno.android.views.userprofileview.UserProfileImage

import java.util.concurrent.ExecutionException

/**
 * Abstract fragment with a collapsing Toolbar and image header
 */
abstract class ImageHeaderMVVMFragment<T : BaseViewModel> : BaseMVVMFragment<T>() {
  /**
   * Shared layout holding the collapsing toolbar, the header views, the tabs and the stub for the
   * subclass content.
   */
  private val baseImageHeaderLayoutId = R.layout.fragment_base_mvvm_image_header
  protected lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
  protected lateinit var toolbar: Toolbar
  protected lateinit var pageTabs: TabLayout
  private lateinit var mainContentView: View

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    val view = inflater.inflate(baseImageHeaderLayoutId, null)

    // The stub is swapped for the subclass layout before the view is returned, so subclass views
    // sit inside the header layout; mainContentView keeps the root of that inflated content.
    val contentHolderViewStub = view.findViewById<ViewStub>(R.id.vsFragmentMainContent)
    contentHolderViewStub.layoutResource = getLayoutRes()
    mainContentView = contentHolderViewStub.inflate()

    return view
  }

  override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // These lateinit fields are only assigned here, so reading them before onViewCreated throws.
    collapsingToolbarLayout = view.findViewById(R.id.ctlImageHeaderBase)
    toolbar = view.findViewById<Toolbar>(R.id.tbBaseFragment)
    pageTabs = view.findViewById(R.id.tlPageTabs)

    // Clears any leftover menu items before the toolbar becomes the action bar.
    toolbar?.menu?.clear()

    // With a safe cast, a host that is not a BaseAppCompatActivity skips this block. Setting the
    // title to empty leaves the header text views to show the title.
    val baseAppCompatActivity = activity as? BaseAppCompatActivity
    baseAppCompatActivity?.let {
      it.setSupportActionBar(toolbar)
      it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      it.apply{
        title = ""
      }
    }

    baseCompatActivity?.let {
      it.setSupportActionBar(toolbar)
      it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      it.apply{
        title = ""
      }
    }

    // Must run after collapsingToolbarLayout and toolbar are assigned, because it reads both.
    setupNavController()

    floatingActionButton = view.findViewById<SNFloatingActionButton>(R.id.snFab)
  }

  override fun onStart() {
    super.onStart()

    // Tints the camera icon with the accent colour and sends taps to photoPressed; it is skipped
    // when there is no view or no icon.
    view?.findViewById<ImageView>(R.id.ivTakePhoto)?.apply {
      ColorUtils.setDrawableTintColor(drawable, ContextCompat.getColor(context, R.color.colorAccent))
      setOnClickListener {
        photoPressed()
      }
    }
  }

  abstract fun photoPressed()

  private fun setupNavController() {
    // The fallback listener runs when the nav controller has no destination to go up to. It calls
    // the analytics hook, then finishes the host activity, and returns true to mark the up action
    // as handled.
    NavigationUI.setupWithNavController(
      collapsingToolbarLayout,
      toolbar,
      findNavController(),
      AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
        backPressedAnalytics()
        finish()
        true
      }.build()
    )
  }

  /**
   * Reads false when the view or the icon is absent; writes are then ignored.
   */
  var takePhotoVisible: Boolean
    get() {
      return view?.findViewById<ImageView>(R.id.ivTakePhoto)?.visible ?: false
    }
    set(value) {
      view?.findViewById<ImageView>(R.id.ivTakePhoto)?.visible = value
    }

  var headerTitle: String?
    get() {
      return view?.findViewById<TextView>(R.id.tvHeaderText)?.text?.toString()
    }
    set(value) {
      // A null title clears the text.
      view?.findViewById<TextView>(R.id.tvHeaderText)?.text = value ?: ""
    }

  var headerSubTitle : String?
    get() {
      return view?.findViewById<TextView>(R.id.tvHeaderTextLine2)?.text?.toString()
    }
    set(value) {
      view?.findViewById<TextView>(R.id.tvHeaderTextLine2)?.text = value ?: ""
      // The second line is hidden for a null or empty subtitle and shown otherwise.
      view?.findViewById<TextView>(R.id.tvHeaderTextLine2)?.visible = !value.isNullOrEmpty()
    }

  open fun backPressedAnalytics() {}

  /**
   * A non-null imageUri takes precedence; otherwise the url string is parsed into a Uri.
   */
  fun setHeaderProfile(
    url: String = "",
    firstName: String = "",
    lastName: String = "",
    imageUri: Uri? = null
  ) {
    // The profile image and the bezel image are shown one at a time; every header setter hides the
    // other view.
    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visible = true
    requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visible = false
    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage)
      .setProfileData(imageUri ?: Uri.parse(url), firstName, lastName)
  }

  fun setHeaderProfile(
    url: String = "",
    initials: String = "",
    imageUri: Uri? = null
  ) {
    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visible = true
    requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visible = false
    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).setProfileData(imageUri ?: Uri.parse(url), initials)
  }

  /**
   * Glide loads the url into the bezel image asynchronously, center-cropped, and shows
   * defaultImage as a placeholder while loading.
   */
  fun setHeaderImage(url: String, defaultImage: Drawable? = null) {
    try {
      requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visible = false
      requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visible = true
      requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).let {
        Glide.with(this)
          .load(url)
          .apply(
            RequestOptions()
              .placeholder(defaultImage)
              .centerCrop())
          .into(it)
      }
    } catch (e: InterruptedException) {
    } catch (e: ExecutionException) {
    }
  }

  fun setHeaderImage(url: String?,
                     @ColorInt defaultLogoColor: Int,
                     sportKey: String) {
    requireView().findViewById<UserProfileImage>(R.id.upiUserProfileImage).visible = false
    requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).visible = true
    requireView().findViewById<BezelImageView>(R.id.bivHeaderImage).let {
      // The url, colour and sportKey are handed unchanged to TSTeamLogoUtils.showTeamLogo.
      TSTeamLogoUtils.showTeamLogo(it, url, defaultLogoColor, sportKey)
    }
  }

  fun setHeaderSmall() {
    setHeaderSize(applicationContext.resources.getDimensionPixelSize(R.dimen.header_logo_small))
  }

  fun setHeaderMedium() {
    setHeaderSize(applicationContext.resources.getDimensionPixelSize(R.dimen.header_logo_medium))
  }

  abstract fun getLayoutRes(): Int

  /**
   * Makes the image frame a square of size pixels. It gives the title a top margin of 5dp
   * converted to pixels, for example 10 px at density 2.0. The text size is applied in pixels, so
   * the dimension is not scaled again.
   */
  private fun setHeaderSize(size: Int) {
    val resources = applicationContext.resources
    val frameParams = requireView().findViewById<FrameLayout>(R.id.bivImageFrameLayout).layoutParams
    frameParams.height = size
    frameParams.width = size

    val textParams = requireView().findViewById<TextView>(R.id.tvHeaderText).layoutParams as ConstraintLayout.LayoutParams
    val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    textParams.setMargins(0,pixels.toInt(),0,0)
    requireView().findViewById<TextView>(R.id.tvHeaderText).layoutParams = textParams
    requireView().findViewById<TextView>(R.id.tvHeaderText).setTextSize(TypedValue.COMPLEX_UNIT_PX,
      resources.getDimension(R.dimen.text_body))
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun finish() {
    activity?.finish()
  }

  override fun finishAfterDelay(ms: Int) {
    // Posted to the main looper; the isAdded check avoids calling findNavController on a detached
    // fragment, where it throws.
    Handler(Looper.getMainLooper()).postDelayed({
      // Pops one destination instead of finishing the activity.
      if (isAdded) findNavController().popBackStack()
    }, ms.toLong())
  }

  protected fun useTeamNameOnlyOnTheHeader() {
    // 18sp overrides whatever size setHeaderSize applied.
    requireView().findViewById<TextView>(R.id.tvHeaderText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
  }
}
