/*
 * Runs a team channel chat screen, built on a view binding and a view model that is created in
 * init from the team and channel ids in the arguments. The view model's index events drive notify
 * calls on the message adapter, and its one-shot events drive navigation, dialogs, scrolling and
 * the zero-state and roster panels. Scroll and child-attach listeners send the last visible
 * position back as the read marker. The chatEnabled flag decides whether the list, the settings
 * menu item and the jump-to-latest button show, or the add-to-roster panel shows instead. photoUri
 * holds the attached image until it is sent or removed, and together with the trimmed text it
 * decides whether sending is allowed.
 */
package com.brareno.android.app.messaging.chat

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareno.android.app.R
import com.brareno.android.app.databinding.TeamChatFragmentBinding
import com.brareno.android.app.messaging.chat.adapter.TeamChatMessageAdapter
import com.brareno.android.app.messaging.chat.base.BaseChatFragment
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TeamChatFragment : BaseChatFragment<TeamChatViewModel>() {

    /**
     * Created in init; every notify call goes through a safe call, so an index event that arrives
     * before the adapter exists is dropped.
     */
    private var teamMessageAdapter: TeamChatMessageAdapter? = null
    /**
     * Set by showPhotoPreview and cleared by removePhoto; while it is non-null, send stays enabled
     * even with empty text.
     */
    private var photoUri: Uri? = null
    /**
     * Posts read-marker updates to a later turn of the message loop, so they run after the layout
     * pass that attached the child has finished.
     */
    private val handler = Handler()
    /**
     * Turned off when the user starts dragging, so child attachment stops moving the read marker;
     * turned back on once scrolling goes idle over a visible item.
     */
    private var updateTimestampOfVisibleMessage: Boolean = true
    /**
     * The wish to show the jump-to-latest button; the button appears only if chatEnabled is also
     * true.
     */
    private var showScrollButton: Boolean = false
    /**
     * Kept on the fragment instance, so it survives view recreation; init reapplies it, and the
     * options menu reads it.
     */
    private var chatEnabled: Boolean = false
    private lateinit var binding: TeamChatFragmentBinding
    override var screenName: String = SCREEN_NAME
    private var linkOpening: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TeamChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat, menu)
        // Runs again after invalidateOptionsMenu in setChatEnabled, so the settings item follows
        // the current chat state.
        menu.findItem(R.id.item_settings).isVisible = chatEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Assumes the host is MainChatActivity; the drawer call's result is returned as whether
        // the item was handled.
        return if (item.itemId == R.id.item_settings) {
            (requireActivity() as MainChatActivity).openDrawer()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing unless the fragment is attached to an activity that has an intent; binding must
     * already be inflated by onCreateView because initViews uses it.
     */
    override fun init() {
        // Logs the entry to this screen from the launching intent.
        activity?.intent?.let {
            // A missing team or channel id is passed as an empty string instead of null.
            viewModel = getViewModel {
                parametersOf(
                    arguments?.getString("team_id") ?: "",
                    arguments?.getString("extra_channel_id") ?: "")
            }
            viewModel.logEntryToScreen(it)
            // Registered so the view model receives this fragment's lifecycle callbacks.
            lifecycle.addObserver(viewModel)

            bindViewModel()

            teamMessageAdapter = TeamChatMessageAdapter(viewModel).apply {
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        // Each inserted batch passes its start position to updatePreviousItem; for
                        // example, three messages appended at 10 pass 10.
                        teamMessageAdapter?.updatePreviousItem(positionStart)
                    }
                })
            }
            initViews()
            showProgressIndicator()
            // A view made anew (Back from members, gallery or image viewer) gets no new show event.
            if (chatEnabled) setChatEnabled(true)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The add, change and remove events carry adapter positions and map one-to-one to the
        // matching notify calls.
        viewModel.messageAdd.observe(viewLifecycleOwner, Observer { index ->
            teamMessageAdapter?.notifyItemInserted(index)
        })

        viewModel.messageChange.observe(viewLifecycleOwner, Observer { index ->
            teamMessageAdapter?.notifyItemChanged(index)
        })

        viewModel.messageRemove.observe(viewLifecycleOwner, Observer { index ->
            teamMessageAdapter?.notifyItemRemoved(index)
        })

        viewModel.notifyDataChangeLiveData.observe(viewLifecycleOwner, Observer {
            teamMessageAdapter?.notifyDataSetChanged()
        })

        // Any emission hides the indicator; the value is ignored.
        viewModel.progressIndicator.observe(viewLifecycleOwner, Observer {
            this.hideProgressIndicator()
        })

        viewModel.launchChatImageActivityLiveEvent.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(binding.root).navigate(it)
        })

        viewModel.showConfirmationLiveEvent.observe(viewLifecycleOwner, Observer {
            showConfirm(getString(it))
        })

        viewModel.showErrorLiveEvent.observe(viewLifecycleOwner, Observer {
            showError(getString(it))
        })

        viewModel.clearTextInputAndScrollToBottomLiveEvent.observe(viewLifecycleOwner, Observer {
            // Clearing the text fires the TextWatcher, which re-evaluates the send button from the
            // empty text and photoUri.
            binding.etChatMessage.setText("")
            teamMessageAdapter?.let { binding.rvChat.scrollToPosition(it.itemCount - 1) }
        })

        viewModel.showChannelChatLiveEvent.observe(viewLifecycleOwner, Observer { showChannel() })

        // The zero state is laid over the list, and chat is still enabled under it.
        viewModel.showZeroStateLiveEvent.observe(viewLifecycleOwner, Observer {
            binding.zsTeamChatZeroState.visibility = View.VISIBLE
            showChannel()
        })

        // Disabling chat hides the list and shows the add-to-roster panel instead.
        viewModel.showRosterDialogLiveEvent.observe(viewLifecycleOwner, Observer {
            SNLog.v(TAG, "showRosterDialog")
            binding.zsTeamChatZeroState.setVisible(false)
            setChatEnabled(false)
        })

        viewModel.updateLoadingMoreMessages.observe(viewLifecycleOwner, Observer {
            binding.pbLoadingMore.setVisible(it)
            // Touch on the list is off while older messages load; hideProgressIndicator turns it
            // back on.
            binding.rvChat.isEnabled = !it
        })

        viewModel.scrollToPosition.observe(viewLifecycleOwner, Observer {
            // The pair carries the target position and whether to pin it to the top; a negative
            // position is ignored.
            val position = it.first
            val scrollToLastFullyViewableMessage = it.second
            if (position >= 0) {
                if (scrollToLastFullyViewableMessage) {
                    val linearLayoutManager = binding.rvChat.layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                    val newMessagesCount = viewModel.newMessagesCount
                    // Get the number of items viewable at the current scroll position
                    val count = (linearLayoutManager.findLastCompletelyVisibleItemPosition() - linearLayoutManager.findFirstCompletelyVisibleItemPosition()) + 1
                    // With 12 new messages and 8 visible, the button is shown; this branch only
                    // ever shows it and never hides it.
                    if (newMessagesCount > 0 && newMessagesCount > count) {
                        showScrollButton = true
                        setScrollButtonVisibility()
                    }
                } else {
                    binding.rvChat.scrollToPosition(position)
                }
            }
        })

        viewModel.scrollToMessageLiveEvent.observe(viewLifecycleOwner, Observer {
            // Hands the view model the last fully visible position to choose the scroll target; it
            // is -1 when no item is fully visible.
            val lastVisibleMessagePosition = (binding.rvChat.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            viewModel.scrollToMessage(lastVisibleMessagePosition)
        })

        viewModel.pageSubtitleSingleEvent.observe(viewLifecycleOwner, Observer {
            setScreenSubtitle(it)
        })

        viewModel.openLinkSingleEvent.observe(viewLifecycleOwner, Observer {
            openLink(it)
        })
    }

    override fun onStart() {
        super.onStart()
        linkOpening = false
    }

    override fun onMediaSelected(mediaUri: Uri?) {
        SNLog.v(TAG, "onMediaSelected")
        // A null uri is ignored by showPhotoPreview.
        showPhotoPreview(mediaUri)
    }

    override fun setTeamAttributes(title: String, teamColor: Int) {
        // Only the title is used; teamColor is ignored on this screen.
        setScreenTitle(title)
    }

    fun setupWithPermissions(permissions: TeamPermissions) = viewModel.setupWithPermissions(permissions)

    private fun initViews() {
        binding.rvChat.apply {
            adapter = teamMessageAdapter
            (layoutManager as LinearLayoutManager).stackFromEnd = true
            addOnScrollListener(getListScrollListener())
            addOnChildAttachStateChangeListener(getChildAttachListener())
        }
        binding.etChatMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only whitespace counts as empty; for example, "   " with no photo keeps send
                // disabled.
                setSendButtonEnabled(TextUtils.getTrimmedLength(s) > 0 || photoUri != null)
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        binding.etChatMessage.setInputContentListener {
            // Content inserted from the keyboard gets the same preview path as a picked image.
            showPhotoPreview(it.contentUri)
        }
        binding.ivRemovePhoto.setOnClickListener { removePhoto() }
        binding.btnAddToRoster.setOnClickListener { addToRoster() }
        binding.ivPhotoIcon.setOnClickListener {
            // Passes the file provider authority string to the picker.
            startPickMediaActivity(getString(R.string.brareno_app_file_provider))
        }
        binding.tvTitle.text =
                String.format(getString(R.string.chat_add_to_roster_title), UserProfile.defaultUserFirstName)
        // Empty listeners make these panels clickable, so they take taps and the views underneath
        // get none.
        binding.clAddToRoster.setOnClickListener { }
        binding.zsTeamChatZeroState.setOnClickListener { }
        binding.ivMostRecent.setOnClickListener {
            showScrollButton = false
            setScrollButtonVisibility()
            // The button is hidden before the scroll starts, so the idle callback decides its
            // state from the new position.
            scrollToBottom()
        }
        binding.btnSend.setOnClickListener {
            // The text is sent untrimmed; clearing it is left to the clear-input event, while the
            // photo is removed right away.
            viewModel.sendMessage(
                binding.etChatMessage.text.toString(),
                photoUri
            )
            binding.zsTeamChatZeroState.visibility = View.GONE
            removePhoto()
        }
        showProgressIndicator()
    }

    private fun getListScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    updateTimestampOfVisibleMessage = false
                    // The keyboard is hidden only when the input is empty.
                    if (TextUtils.isEmpty(binding.etChatMessage.text.toString())) {
                        hideKeyboard()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPartlyVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // lastPartlyVisibleItem holds the last even partly visible
                    // position, while lastVisibleItem holds the last fully visible one; the partly
                    // visible position is what gets stored as the read marker.
                    val lastVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // The position is -1 when the list has no items, and then neither the marker
                    // nor the button changes.
                    if (lastPartlyVisibleItem >= 0) {
                        viewModel.setTimestampOfLastReadMessage(lastPartlyVisibleItem)
                        updateTimestampOfVisibleMessage = true

                        teamMessageAdapter?.let {
                            // With 40 items: if item 39 is fully visible, the button is hidden; if
                            // the last partly visible item is 35, it is shown; if 39 is partly but
                            // not fully visible, it keeps its state.
                            if (lastVisibleItem == it.itemCount - 1) {
                                showScrollButton = false
                            } else if (lastPartlyVisibleItem != it.itemCount - 1) {
                                showScrollButton = true
                            }
                            setScrollButtonVisibility()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                teamMessageAdapter?.let {
                    // Reports the scroll delta, the first visible position and the item count on
                    // every scroll event.
                    viewModel.onScrolled(
                            dy,
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                            it.itemCount)
                }
            }
        }
    }

    private fun getChildAttachListener(): RecyclerView.OnChildAttachStateChangeListener {
        return object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // While the flag is on, each attached child schedules one marker update; the
                // posted position can be -1.
                if (updateTimestampOfVisibleMessage) {
                    handler.post {
                        val messagePosition =
                            (binding.rvChat.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        viewModel.setTimestampOfLastReadMessage(messagePosition)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        }
    }

    private fun setScrollButtonVisibility() {
        binding.ivMostRecent.visibility = if (chatEnabled && showScrollButton) View.VISIBLE else View.GONE
    }

    private fun setSendButtonEnabled(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
    }

    private fun scrollToBottom() {
        teamMessageAdapter?.let {
            val position: Int = it.itemCount - 1
            val lastVisibleItem =
                (binding.rvChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // More than 50 items away jumps at once, otherwise scrolls smoothly; for example, last
            // item 199 and last visible 120 give a gap of 79, so it jumps.
            if (position - lastVisibleItem > 50) {
                binding.rvChat.scrollToPosition(position)
            } else {
                binding.rvChat.smoothScrollToPosition(position)
            }
        }
    }

    private fun showPhotoPreview(photoUri: Uri?) {
        // A null uri leaves any current photo in place.
        photoUri ?: return
        this.photoUri = photoUri
        // The old image is cleared before Glide loads, so the previous preview does not show while
        // the new one loads.
        binding.ivPhoto.setImageDrawable(null)
        binding.flPhotoContainer.visibility = View.VISIBLE
        setSendButtonEnabled(true)
        // The picker is disabled while a photo is attached, so only one photo at a time can be
        // attached.
        setPhotoButtonEnabled(false)
        Glide.with(this)
            .load(this.photoUri)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivPhoto)
    }

    private fun setPhotoButtonEnabled(enable: Boolean) {
        // Does nothing when the fragment is detached, since the tint needs a context.
        context?.let {
            binding.ivPhotoIcon.isEnabled = enable
            ColorUtils.setDrawableTintColor(
                binding.ivPhotoIcon.drawable,
                ContextCompat.getColor(
                    it,
                    if (enable) R.color.color_content_light else R.color.gray_xlight
                )
            )
        }
    }

    private fun removePhoto() {
        photoUri = null
        binding.flPhotoContainer.visibility = View.GONE
        setPhotoButtonEnabled(true)
        // Recomputed from the text alone, now that no photo is attached.
        setSendButtonEnabled(TextUtils.getTrimmedLength(binding.etChatMessage.text) > 0)
    }

    private fun addToRoster() {
        viewModel.addAdminToRoster()
    }

    override fun hideProgressIndicator() {
        super.hideProgressIndicator()
        // Also undoes updateLoadingMoreMessages(true) by hiding the bar and re-enabling the list.
        binding.pbLoadingMore.visibility = View.GONE
        binding.rvChat.isEnabled = true
    }

    private fun setChatEnabled(chatEnable: Boolean) {
        chatEnabled = chatEnable
        requireActivity().invalidateOptionsMenu()
        // INVISIBLE keeps the list's layout space while hidden, unlike GONE.
        binding.rvChat.visibility = if (chatEnabled) View.VISIBLE else View.INVISIBLE
        binding.clAddToRoster.visibility = if (chatEnabled) View.GONE else View.VISIBLE
        this.hideProgressIndicator()
        setScrollButtonVisibility()
    }

    private fun showChannel() {
        SNLog.v(TAG, "showChannelChat")
        setChatEnabled(true)
    }

    /**
     * The layout comes from the binding inflated in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int = 0

    /**
     * The picker is limited to images.
     */
    override fun getMediaType(): MediaUtils.MediaType = MediaUtils.MediaType.IMAGE

    companion object {
        const val SCREEN_NAME = "Team Chat Page"
    }
}
