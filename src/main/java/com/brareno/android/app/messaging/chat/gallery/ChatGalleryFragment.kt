/*
 * Shows the images of one chat channel as a three-column grid. It takes the team and channel from
 * navigation arguments and reacts to events from ChatGalleryViewModel. init resolves the view
 * model, binds every observer, and only then starts loadGallery, so the load's results already
 * have listeners. The events drive the screen's changes: the adapter is filled, the zero state is
 * shown, confirmations and errors appear, single images are removed, and image detail is opened.
 */
package com.brareno.android.app.messaging.chat.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.brareno.android.app.databinding.FragmentGalleryChatBinding
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.base.BaseChatFragment
import com.brareno.android.app.messaging.chat.gallery.adapter.ChatGalleryAdapter
import com.brareno.android.utils.media.MediaUtils
import com.brareno.android.views.layoutmanager.GridSpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChatGalleryFragment : BaseChatFragment<ChatGalleryViewModel>() {

    companion object {
        const val SCREEN_NAME = "Chat Gallery Page"
    }

    override var screenName: String = SCREEN_NAME
    private lateinit var binding: FragmentGalleryChatBinding
    /**
     * The layout comes from the view binding inflated in onCreateView, not from a layout resource
     * id.
     */
    override fun getLayoutId(): Int = 0
    override fun getMediaType(): MediaUtils.MediaType {
        return MediaUtils.MediaType.IMAGE
    }

    /**
     * This screen only displays images, so a selected media item is ignored.
     */
    override fun onMediaSelected(mediaUri: Uri?) = Unit

    private var chatGalleryAdapter: ChatGalleryAdapter? = null
    private val args: ChatGalleryFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated here so that init and bindViews can use it afterwards; the lateinit field must
        // be set before they run.
        binding = FragmentGalleryChatBinding.inflate(inflater, container, false)

        // Titles are copied from the host activity only when it is a MainChatActivity. init sets
        // them again from the navigation arguments.
        if (activity is MainChatActivity) {
            val details = (activity as MainChatActivity).getCurrentTitleAndSubtitle()
            setScreenTitle(details.first)
            setScreenSubtitle(details.second)
        }
        return binding.root
    }

    override fun init() {
        // The Koin view model receives teamId and channelId from the navigation arguments as its
        // constructor parameters.
        viewModel = getViewModel {
            parametersOf(args.teamId, args.channelId)
        }
        setScreenTitle(args.screenTitle)
        setScreenSubtitle(args.screenSubtitle)

        bindViews()
        viewModel.loadGallery()
    }

    private fun bindViews() {

        // Each emission builds a new adapter over the full message list and resets the grid to
        // three columns. The view model is passed in so the adapter can forward item actions.
        viewModel.galleryMessagesLiveEvent.observe(viewLifecycleOwner, { messages ->
            chatGalleryAdapter = ChatGalleryAdapter(messages, viewModel)
            binding.rvChatImages.layoutManager = GridLayoutManager(context, 3)
            binding.rvChatImages.addItemDecoration(GridSpacingItemDecoration(3, 2, false, 0))
            binding.rvChatImages.adapter = chatGalleryAdapter
        })

        viewModel.galleryZeroStateLiveEvent.observe(viewLifecycleOwner, { showZeroState() })
        viewModel.showConfirmationLiveEvent.observe(viewLifecycleOwner, { confirmationId ->
            showConfirm(getString(confirmationId))
        })

        viewModel.showErrorLiveEvent.observe(viewLifecycleOwner, { errorId ->
            showError(getString(errorId))
        })

        // The event carries the adapter position to remove. If no gallery has been emitted yet,
        // the adapter is null and the removal is skipped.
        viewModel.imageRemoveLiveEvent.observe(viewLifecycleOwner, {
            chatGalleryAdapter?.removeImageAt(it)
        })

        // The event value is handed straight to the nav controller found from the root view, so it
        // must be a navigation target that the current graph accepts.
        viewModel.openImageDetailLiveEvent.observe(viewLifecycleOwner, {
            Navigation.findNavController(binding.root).navigate(it)
        })
    }

    /**
     * Only shows the empty-gallery views; nothing in this fragment hides them again.
     */
    private fun showZeroState() {
        binding.ivLogoZeroState.visibility = View.VISIBLE
        binding.tvTitleZeroState.visibility = View.VISIBLE
        binding.tvMessageZeroState.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
