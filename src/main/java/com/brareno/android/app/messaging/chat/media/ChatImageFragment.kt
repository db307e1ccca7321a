/*
 * Shows chat images in a swipeable pager, with a menu that acts on the image message currently
 * shown. The view model is built from the team and channel ids in the navigation arguments and is
 * given the starting image URL and the order. It then drives the screen through the LiveData
 * streams observed in bindViews: the image list with its start index, the current message with its
 * position, the title, menu refreshes, confirmations, errors and removals. Menu actions need the
 * current message, which exists only after currentMessageLiveData has fired. The page position is
 * kept across recreation through the saved instance state, with -1 meaning none was saved.
 */
package com.brareno.android.app.messaging.chat.media

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentChatImageBinding
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.media.adapter.ChatImageAdapter
import com.brareno.android.app.messaging.views.showConfirmationDeleteDialog
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.media.MediaUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChatImageFragment : BaseMVVMFragment<ChatImageViewModel>() {

    override var screenName: String = SCREEN_NAME
    /**
     * Supplies the team and channel ids, the admin flag, the starting image URL and the
     * reverse-order flag.
     */
    private val args: ChatImageFragmentArgs by navArgs()
    private var pagerAdapter: ChatImageAdapter? = null
    /**
     * Index delivered together with the image list; stays -1 until that list arrives.
     */
    private var startPosition = -1
    private lateinit var currentMessage: Message
    private var isAdmin: Boolean = false
    /**
     * Holds the saved page or -1, then the start index, then the position sent with each current
     * message.
     */
    private var currentPosition: Int = 0
    private lateinit var binding :FragmentChatImageBinding
    /**
     * Set only by the first current message; onPrepareOptionsMenu and onOptionsItemSelected check
     * it before reading currentMessage.
     */
    private var isMessageLoaded = false

    /**
     * Registered as a property initializer because AndroidX requires the launcher to exist before
     * the fragment is created. A denial, or a position of -1, shows the permission error instead
     * of saving.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted && currentPosition != -1) {
                viewModel.saveImage(currentMessage)
            } else {
                showError(getString(R.string.error_save_permissions))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's options menu callbacks are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatImageBinding.inflate(inflater, container, false)
        // On a first open there is no bundle, so -1 tells initViewerData to fall back to the start
        // index.
        currentPosition  = savedInstanceState?.getInt(STATE_CURRENT_PAGE_POSITION)?:-1
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAdmin = args.isAdmin

        // Created before bindViews, which observes it; adding it as a lifecycle observer lets it
        // receive this fragment's lifecycle events.
        viewModel = getViewModel { parametersOf(args.teamId, args.channelId) }
        lifecycle.addObserver(viewModel)
        viewModel.setImageUrl(args.startImageUrl)
        viewModel.setReverseOrder(args.reverseOrder)
        bindViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat_images, menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_PAGE_POSITION,currentPosition)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
       // Until the first message arrives, the items keep the visibility from the menu resource.
       if (isMessageLoaded) {
           val userUuId = User.userUuId
           // Delete is shown only to admins, and exactly one of like and unlike is shown,
           // depending on whether this user already likes the message.
           menu.findItem(R.id.action_delete).isVisible = isAdmin
           menu.findItem(R.id.action_like).isVisible = !currentMessage.isLikedByUser(userUuId)
           menu.findItem(R.id.action_un_like).isVisible = currentMessage.isLikedByUser(userUuId)
       }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The actions read the lateinit currentMessage, so they wait for the first message.
        if (isMessageLoaded) when (item.itemId) {
            R.id.action_delete -> showConfirmationDialog(currentPosition)
            R.id.action_hide -> viewModel.hideImage(currentMessage,currentPosition)
            // The permission request runs only when MediaUtils reports it is needed; the launcher
            // callback then performs the save.
            R.id.action_save -> if (MediaUtils.needStoragePermissions(requireContext())) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                viewModel.saveImage(currentMessage)
            }
            // Both items call the same view model method with the current message and position.
            R.id.action_like , R.id.action_un_like-> viewModel.likeImage(
                currentMessage,currentPosition
            )
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The position is captured when the dialog opens, while currentMessage is read only when the
     * user confirms.
     */
    private fun showConfirmationDialog(position: Int) {
        activity?.run {
            showConfirmationDeleteDialog(this) { _, _ ->
                viewModel.deleteImage(currentMessage,position)
            }
        }
    }

    private fun initViewerData(images: ArrayList<ChatImageData>, position: Int) {
        startPosition = position
        // A restored page wins over the start index: saved 3 with start 0 keeps 3, while no saved
        // state (-1) becomes 0.
        if (currentPosition == -1) {
            currentPosition = startPosition
        }
        // A new adapter is built for every list emission, and its pages live in the child fragment
        // manager.
        pagerAdapter = ChatImageAdapter(childFragmentManager, images)
        binding.vpImageFragments.adapter = pagerAdapter
        binding.vpImageFragments.currentItem = currentPosition
        // Page changes are only forwarded; currentPosition changes only when the view model sends
        // a new current message.
        binding.vpImageFragments.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onImageChanged(position)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainChatActivity)?.showSystemUIifNeeds()
    }
    private fun bindViews() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { pair ->
            initViewerData(
                pair.first,
                pair.second
            )
        }
        viewModel.currentMessageLiveData.observe(viewLifecycleOwner) { pair ->
            currentMessage = pair.first
            currentPosition = pair.second
            isMessageLoaded = true
        }
        viewModel.titleAndSubtitleLiveData.observe(viewLifecycleOwner) { pair ->
            if (requireActivity() is MainChatActivity) {
                (requireActivity() as MainChatActivity).run {
                    setScreenTitle(pair.first)
                    setScreenSubtitle(pair.second)
                }
            }
        }

        viewModel.updateMenuLiveData.observe(viewLifecycleOwner) {
            // Invalidation makes onPrepareOptionsMenu run again against the latest message.
            activity?.invalidateOptionsMenu()
        }
        viewModel.showConfirmationLiveEvent.observe(viewLifecycleOwner) {
            // Confirmation and error events carry string resource ids.
            showConfirm(getString((it)))
        }
        viewModel.showErrorLiveEvent.observe(viewLifecycleOwner){
            showError(getString((it)))
        }

        // Leave the viewer once the last image has been removed
        viewModel.removeItemLiveEvent.observe(viewLifecycleOwner){ position->
            val remainingItems = pagerAdapter?.deleteItem(position) ?: 0
            // deleteItem returns the number of pages left, and a missing adapter counts as 0. For
            // example, deleting the only image leaves 0 and pops this screen.
            if (remainingItems == 0) {
                Navigation.findNavController(binding.root).popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        const val SCREEN_NAME = "Chat Image Page"
        /**
         * Bundle key for the page position written in onSaveInstanceState and read in
         * onCreateView.
         */
        private const val STATE_CURRENT_PAGE_POSITION = "state_current_page_position"
        private const val HANDLER_DELAY = 300L
    }
}
