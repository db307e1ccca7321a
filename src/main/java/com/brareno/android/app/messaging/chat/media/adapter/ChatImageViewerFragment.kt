/*
 * Shows one chat image in a zoomable view. The image data comes from the argument bundle, and a
 * Base64 preview is decoded in onCreateView. onViewCreated then starts a Glide load of the full
 * content, using the thumbnail URL as a smaller companion request and the current or preview
 * drawable as placeholder. Taps are passed to the host chat activity, and the first scale change
 * after a tap hides the system UI. The alive flag, set by the pager adapter, starts or stops any
 * animated result, and onResourceReady starts it only if the page is already alive.
 */
package com.brareno.android.app.messaging.chat.media.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brareno.android.app.databinding.FragmentChatImageViewerBinding
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.media.ChatImageData

class ChatImageViewerFragment : Fragment() {
  private lateinit var binding: FragmentChatImageViewerBinding
  private lateinit var imageData: ChatImageData
  private var previewDrawable: BitmapDrawable? = null

  /**
   * Stays true until the first scale change hides the system UI, and a photo tap sets it back so
   * the next zoom hides it again.
   */
  private var hideOnZoom = true
  private var animatableResource: Animatable? = null
  /**
   * Setting this before the image has loaded only records the flag, because animatableResource is
   * still null; onResourceReady reads it later.
   */
  var alive = false
    set(value) {
      field = value

      if (field) {
        animatableResource?.start()
      } else {
        animatableResource?.stop()
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentChatImageViewerBinding.inflate(inflater, container, false)
    val args = arguments
    if (args != null) {
      // imageData is lateinit, so the preview decoding below throws if the fragment was not
      // created through newInstance with arguments.
      imageData = args.getSerializable(EXTRA_IMAGE_MESSAGE) as ChatImageData
    }

    // Preview image arrives Base64-encoded and is shown until the full image loads
    previewDrawable = if (TextUtils.isEmpty(imageData.previewImage)) {
      null
    } else {
      val decodedString = Base64.decode(imageData.previewImage, Base64.DEFAULT)
      BitmapDrawable(view?.resources, BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size))
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.pvImage.setOnPhotoTapListener { _, _, _ ->
      hideOnZoom = true
      val activity = activity
      if (activity is MainChatActivity) {
        activity.onTapContent()
      }
    }
    // Hide system UI once when zooming starts
    binding.pvImage.setOnScaleChangeListener { _, _, _ ->
      if (hideOnZoom) {
        hideOnZoom = false
        (activity as MainChatActivity).hideSystemUI()
      }
    }

    loadFullImage()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  private fun loadFullImage() {
    // This smaller request is attached below as the thumbnail, and Glide can show its result while
    // the full content is still loading.
    val thumbnail = Glide.with(binding.pvImage).load(imageData.thumbnailUrl)

    val requestListener = object : RequestListener<Drawable> {
      override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (resource is Animatable) {
          animatableResource = resource;
          if (alive) {
            resource.start()
          }
        }
        binding.pvImage.setImageDrawable(resource)
        // Returning true tells Glide the result was handled, so the drawable is set on the view
        // here rather than by the target.
        return true
      }

      override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning true means the target is not told of the failure, so whatever the view already
        // shows stays in place.
        return true
      }
    }

    val loadFullOptions = RequestOptions()
      .fitCenter()
      .placeholder(
        binding.pvImage.drawable
          ?: previewDrawable
      )

    Glide.with(binding.pvImage)
      .load(imageData.contentUrl)
      .thumbnail(thumbnail)
      .apply(loadFullOptions)
      .listener(requestListener)
      .into(binding.pvImage)
  }

  companion object {
    private const val EXTRA_IMAGE_MESSAGE = "extra_image_message"
    /**
     * The image travels in the arguments Bundle, so the state pager adapter can re-create the
     * fragment with the same data.
     */
    fun newInstance(image: ChatImageData): ChatImageViewerFragment {
      val args = Bundle()
      args.putSerializable(EXTRA_IMAGE_MESSAGE, image)
      val fragment = ChatImageViewerFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
