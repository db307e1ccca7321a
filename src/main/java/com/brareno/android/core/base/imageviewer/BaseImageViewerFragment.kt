/*
 * Shows one gallery image in a zoomable PhotoView. newInstance stores the ImageData in the
 * arguments, and onCreateView reads it back and decodes the optional Base64 preview. loadFullImage
 * then has Glide load contentUrl, with a thumbnailUrl request in front and the current or preview
 * drawable as placeholder. It is called from onAttach and from onViewCreated, but it proceeds only
 * once the view exists. The adapter flips alive as the visible page changes, which starts or stops
 * an animated result, and taps and zooms are forwarded to the host activity.
 */
package com.brareno.android.core.base.imageviewer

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
import com.github.chrisbanes.photoview.PhotoView
import com.brareno.android.core.R

class BaseImageViewerFragment : Fragment() {
    private var animatableResource: Animatable? = null
    private lateinit var imageData: BaseImageViewerContract.ImageData
    /**
     * Either order works: if the drawable has not loaded yet, onResourceReady checks this flag and
     * starts the animation then.
     */
    var alive = false
        set(value) {
            field = value
            if (value) {
                animatableResource?.start()
            } else {
                animatableResource?.stop()
            }
        }
    /**
     * Lets only the first scale change after a tap hide the system UI; the next tap re-arms it.
     */
    private var hideOnZoom = true
    private var previewDrawable: BitmapDrawable? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_viewer, container, false)
        // Only newInstance sets these arguments; without them imageData stays unset and the next
        // statement throws.
        arguments?.let {
            imageData = it.getSerializable(
                EXTRA_IMAGE_MESSAGE) as BaseImageViewerContract.ImageData
        }
        // isEmpty treats both null and an empty string as no preview.
        previewDrawable = if (!TextUtils.isEmpty(imageData.previewImage)) {
            val bytes = Base64.decode(imageData.previewImage, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            BitmapDrawable(view.resources, bitmap)
        } else {
            null
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners cast the host, so this fragment must live in a BaseImageViewerActivity.
        requireView().findViewById<PhotoView>(R.id.pvImage).setOnPhotoTapListener { _, _, _ ->
            hideOnZoom = true
            (activity as BaseImageViewerActivity).onTapContent()
        }
        requireView().findViewById<PhotoView>(R.id.pvImage).setOnScaleChangeListener { _, _, _ ->
            if (hideOnZoom) {
                hideOnZoom = false
                (activity as BaseImageViewerActivity).hideSystemUI()
            }
        }
        loadFullImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In the usual lifecycle onAttach runs before the view exists, so this call stops at the
        // guard and onViewCreated does the load.
        loadFullImage()
    }

    private fun loadFullImage() {
        // Not ready until the view has been created
        if (view?.findViewById<PhotoView>(R.id.pvImage) == null) {
            return
        }
        // Built but not started here; it is passed to thumbnail below so Glide shows it while
        // contentUrl loads.
        val fullImageRequestDrawable = Glide
            .with(requireView().findViewById<PhotoView>(R.id.pvImage))
            .load(imageData.thumbnailUrl)
        val fullImageRequestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true marks the failure as handled, so Glide does not put an error
                // drawable on the PhotoView.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource is Animatable) {
                    animatableResource = resource
                    if (alive) {
                        resource.start()
                    }
                }
                requireView().findViewById<PhotoView>(R.id.pvImage).setImageDrawable(resource)
                // Returning true stops Glide from setting the resource on the target itself, which
                // is why it is set just above.
                return true
            }
        }
        var options = RequestOptions().fitCenter()
        // Keeps whatever the PhotoView already shows and falls back to the decoded preview; with
        // neither, there is no placeholder.
        options =
            options.placeholder(requireView().findViewById<PhotoView>(R.id.pvImage).drawable ?: previewDrawable)
        Glide.with(requireView().findViewById<PhotoView>(R.id.pvImage))
            .load(imageData.contentUrl)
            .thumbnail(fullImageRequestDrawable)
            .apply(options)
            .listener(fullImageRequestListener)
            .into(requireView().findViewById(R.id.pvImage))
    }

    companion object {
        private const val EXTRA_IMAGE_MESSAGE = "extra_image_message"
        fun newInstance(
            image: BaseImageViewerContract.ImageData
        ): BaseImageViewerFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_IMAGE_MESSAGE, image)
            return BaseImageViewerFragment().also {
                it.arguments = bundle
            }
        }
    }
}
