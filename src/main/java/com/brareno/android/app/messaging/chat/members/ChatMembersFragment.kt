/*
 * Shows the members of one chat channel as a divided vertical list. The fragment inflates its
 * binding first, and onViewCreated then builds the view model from the navigation arguments, sets
 * up the RecyclerView and sets the activity subtitle when hosted by MainChatActivity. It starts
 * observing the member list last. Every list the view model emits replaces the adapter.
 */
package com.brareno.android.app.messaging.chat.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentMembersChatBinding
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.members.adapter.ChatMembersAdapter
import com.brareno.android.app.team.base.BaseTeamMVVMFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChatMembersFragment : BaseTeamMVVMFragment<ChatMembersViewModel>() {

    override var screenName: String = SCREEN_NAME

    private val args: ChatMembersFragmentArgs by navArgs()
    private lateinit var binding: FragmentMembersChatBinding

    private var membersAdapter: ChatMembersAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMembersChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Koin builds the view model with teamId and channelId as its two constructor parameters,
        // in that order.
        viewModel = getViewModel { parametersOf(args.teamId, args.channelId) }
        binding.rvChatMembers.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
        }
        if (requireActivity() is MainChatActivity){
            (requireActivity() as MainChatActivity).setScreenSubtitle(getString(R.string.chat_members_title))
        }
        // This must run after viewModel is assigned above, because bindViews reads it.
        bindViews()
    }

    private fun bindViews() {
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.membersListLiveData
            .observe(viewLifecycleOwner) { list ->
                membersAdapter = ChatMembersAdapter(list)
                binding.rvChatMembers.adapter = membersAdapter
            }
    }

    companion object {
        const val SCREEN_NAME = "Chat Members Page"
    }
}
