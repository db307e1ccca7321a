/*
 * Shows the user's chat channels from ChatPageViewModel in a RecyclerView, or a zero state in its
 * place. onViewCreated gets the view model, builds the adapter around it so rows can call back
 * into it, and then subscribes to its data. onStart and onStop are forwarded so the view model's
 * channel stream runs only while the fragment is visible. A mute change is confirmed in a dialog
 * before the view model applies it.
 */
package com.brareno.android.app.messaging.chatchannels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentChatPageBinding
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.setVisible
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The Chats tab of MainActivity (destination chatPageFragment): the list of the user's team chat
 * channels, or a zero state when there are none.
 */
class ChatPageFragment : BaseMVVMFragment<ChatPageViewModel>() {

    override var screenName: String = "Chat Channels"

    private lateinit var binding: FragmentChatPageBinding
    private lateinit var channelsAdapter: ChatChannelsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be set here, before the adapter at the next line and bindViewModel,
        // since both read it.
        viewModel = getViewModel()
        channelsAdapter = ChatChannelsAdapter(viewModel)
        binding.rvChannels.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChannels.adapter = channelsAdapter
        binding.zsChatZeroState.setTitleString(R.string.chat_page_zero_state_title)
        binding.zsChatZeroState.setDescriptionString(R.string.chat_page_zero_state_description)
        // The list is shown and the zero state hidden until the view model's data says otherwise.
        showZeroState(false)
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The list of rows goes to the adapter; the Boolean callback switches between the zero
        // state and the list.
        viewModel.channelsLiveData.observerViewModelResource({ channels ->
            channelsAdapter.submitList(channels)
        }, { showZeroState(it) })
        // The pair holds string resource ids for the title and the message. Only OK applies the
        // change; Cancel leaves the pending change, which the next mute request replaces.
        viewModel.muteConfirmationLiveEvent.observe(viewLifecycleOwner) { (title, message) ->
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.muteChannelChangeConfirmed() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * The view model's channel and unread stream is started here and disposed in onStop, so it
     * runs only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Exactly one of the zero state and the list is visible at any time.
     */
    private fun showZeroState(show: Boolean) {
        binding.zsChatZeroState.setVisible(show)
        binding.rvChannels.setVisible(!show)
    }
}
