/*
 * Shows a team's photos or videos in a three-column grid and lets the user add new media.
 * onViewCreated reads the team id from the arguments, along with a parcelable that may be an
 * Intent or a Bundle, and builds the view model through Koin with them. It then reads the media
 * type, sets up the grid and registers observers. The media type code decides the screen name, the
 * empty-state text, the picker type and the analytics label. The view model's mediaList drives the
 * loading, empty and filled states, picked media goes back as an upload request, and thumbnail
 * taps go back as a selection by id.
 */
package com.brareno.android.app.team.media.list.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.brareno.android.app.R
import com.brareno.android.app.team.media.MediaItem
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.base.crop.MediaChooserMVVMFragment
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.media.MediaUtils

import kotlinx.android.synthetic.main.fragment_media_list.*

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MediaListFragment : MediaChooserMVVMFragment<MediaListViewModel>() {

    private lateinit var mediaListAdapter: MediaListAdapter
    /**
     * Stays 0 until onViewCreated copies the view model's media type; screenName, getMediaType and
     * launchMediaPicker all read it.
     */
    private var mediaTypeCode = 0

    /**
     * The stored value is never read; the getter picks the name from mediaTypeCode on every
     * access.
     */
    override var screenName = ""
        get() = if (MediaItem.isPhoto(mediaTypeCode))
            PHOTO_LIST_SCREEN_NAME
        else
            VIDEO_LIST_SCREEN_NAME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_media_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val teamId = TeamIntent.getTeamId(this.arguments)
        // This key holds either an Intent or a Bundle, depending on which newInstance was used, so
        // both safe casts are tried and the one that doesn't match is null.
        val initBundle = arguments?.getParcelable<Parcelable>(EXTRA_MEDIA_INTENT)
        val mediaIntent = initBundle as? Intent
        val mediaBundle = initBundle as? Bundle
        // Koin passes these three values, in this order, as parameters for building the view
        // model.
        viewModel = getViewModel { parametersOf(teamId, mediaIntent, mediaBundle) }

        // Must run before the empty-state text below and before any screenName read, which depend
        // on mediaTypeCode.
        mediaTypeCode = viewModel.mediaType

        setupRecycler()

        tvNoMedia?.setText(if (MediaItem.isPhoto(mediaTypeCode)) R.string.no_photos else R.string.no_videos)

        bindViewModel()
        // Observers are registered first, so nothing the view model emits after onReady is missed.
        onReady(viewModel)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Tied to the view lifecycle, so updates stop when the view is destroyed; any state other
        // than the three below is ignored.
        viewModel.mediaList.observe(viewLifecycleOwner) {
            when (it) {
                is ViewModelResource.Loading -> showProgressIndicator(it.message)
                is ViewModelResource.ZeroState -> showZeroState()
                is ViewModelResource.Success -> setMediaList(it.data)
                else -> {
                }
            }
        }
        // The emitted value is unused; each emission only opens the picker.
        viewModel.showMediaPicker.observe(viewLifecycleOwner) { launchMediaPicker() }
    }

    private fun setupRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), NUM_COLUMNS)
        rvMediaList?.layoutManager = layoutManager

        // Created before the span lookup, which reads mediaListAdapter only when the layout asks
        // for a span.
        mediaListAdapter = MediaListAdapter(requireContext(), this)
        rvMediaList?.adapter = mediaListAdapter

        // Lets divider rows take all NUM_COLUMNS spans while each thumbnail takes one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = mediaListAdapter.getSpanSize(position)
        }
    }

    private fun showZeroState() {
        hideProgressIndicator()
        rvMediaList.setVisible(false)
        tvNoMedia.setVisible(true)
    }

    private fun hideZeroState() {
        hideProgressIndicator()
        rvMediaList.setVisible(true)
        tvNoMedia.setVisible(false)
    }

    /**
     * Any Success result hides the empty-state text, even an empty list; only ZeroState shows it.
     */
    private fun setMediaList(mediaList: List<MediaListItem>) {
        hideZeroState()
        mediaListAdapter.submitList(mediaList)
    }

    /**
     * Tells the base chooser which kind of media to pick: images for photo lists, video otherwise.
     */
    override fun getMediaType(): MediaUtils.MediaType =
        if (MediaItem.isPhoto(mediaTypeCode))
            MediaUtils.MediaType.IMAGE
        else
            MediaUtils.MediaType.VIDEO

    /**
     * Called by the base class with the picked file's Uri; the upload itself is left to the view
     * model.
     */
    override fun onMediaSelected(mediaUri: Uri) {
        viewModel.mediaUploadRequest(mediaUri)
    }

    /**
     * Called from the adapter's row click listener.
     */
    fun mediaSelected(mediaId: Int) {
        viewModel.mediaSelected(mediaId)
    }

    private fun launchMediaPicker() {
        analyticsUtils.buttonPress(
            if (MediaItem.isPhoto(mediaTypeCode)) GA_BTN_TAKE_PHOTO else GA_BTN_TAKE_VIDEO
        )
        // Passes the app's file provider authority string to the base picker.
        startPickMediaActivity(getString(com.brareno.android.app.R.string.brareno_app_file_provider))
    }

    // picked media is used as is, without a crop step
    override fun needToMakeCrop() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG = MediaListFragment::class.java.simpleName

        private const val EXTRA_MEDIA_INTENT = "extra_media_intent"
        private const val EXTRA_TEAM_ID = "team_id"
        private const val PHOTO_LIST_SCREEN_NAME = "Photo Gallery Page"
        private const val VIDEO_LIST_SCREEN_NAME = "Video Gallery Page"
        private const val GA_BTN_TAKE_VIDEO = "Take Video"
        private const val GA_BTN_TAKE_PHOTO = "Take Photo"
            /**
             * Must match the 3 that MediaListAdapter.getSpanSize returns for full-width rows.
             */
            const val NUM_COLUMNS = 3
        @JvmStatic
        fun newInstance(mediaIntent: Intent?, teamId: String?) =
                MediaListFragment().apply {
                    arguments = Bundle().apply {
                        // The Intent is stored under EXTRA_MEDIA_INTENT, and onViewCreated casts
                        // it back.
                        putParcelable(EXTRA_MEDIA_INTENT, mediaIntent)
                        putString(EXTRA_TEAM_ID, teamId)
                    }
                }

        @JvmStatic
        fun newInstance(mediaBundle: Bundle?, teamId: String?) : MediaListFragment {
            // Copies every key of mediaBundle into the arguments and also stores the whole bundle
            // under EXTRA_MEDIA_INTENT, where onViewCreated reads it back as a Bundle.
            val bundle = Bundle(mediaBundle)
            bundle.putParcelable(EXTRA_MEDIA_INTENT, mediaBundle)
            bundle.putString(EXTRA_TEAM_ID, teamId)
            return MediaListFragment().apply {
                arguments = bundle
            }
        }
    }
}
