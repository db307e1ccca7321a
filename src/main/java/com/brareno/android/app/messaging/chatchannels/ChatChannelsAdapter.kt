/*
 * Tells each list item its row type and makes the matching holder. Sponsor and footer items are
 * ChatChannelUI objects with a flag set. Channel rows pass their position to ChatPageViewModel
 * when tapped or long-pressed.
 */
package com.brareno.android.app.messaging.chatchannels

import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewItemHolder
import com.brareno.android.app.databinding.RowChannelBinding
import com.brareno.android.app.databinding.RowChannelFooterBinding
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.team.TSTeamLogoUtils

/**
 * Rows of the Chats tab: the sponsor ad, one row per channel and the footer. A tap opens the
 * channel and a long press asks to mute or unmute it.
 */
class ChatChannelsAdapter(private val viewModel: ChatPageViewModel) : DifferListAdapter() {

    /**
     * An item that is not a ChatChannelUI gets a null here and is shown as a channel row.
     */
    override fun getViewTypeAtPosition(position: Int): Int {
        val item = getItemAtPosition(position) as? ChatChannelUI
        return when {
            // Sponsor is checked first, so an item flagged as both sponsor and footer becomes a
            // sponsor row.
            item?.isSponsor == true -> SPONSOR_ITEM
            item?.isFooter == true -> FOOTER_ITEM
            else -> CHANNEL_ITEM
        }
    }

    /**
     * Each holder is typed to its own item class, so it is cast to the adapter's general holder
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> =
        when (viewType) {
            SPONSOR_ITEM -> AdViewItemHolder(parent, ChatPageAdViewCache)
            FOOTER_ITEM -> FooterViewHolder(parent)
            else -> ChannelViewHolder(parent, viewModel)
        } as ListItemViewHolder<ListItem>

    private class ChannelViewHolder(parent: ViewGroup, private val viewModel: ChatPageViewModel) :
        ListItemViewHolder<ChatChannelUI>(parent, R.layout.row_channel) {

        private val binding = RowChannelBinding.bind(itemView)

        override fun bindDataToView(t: ChatChannelUI) {
            binding.tvChannelName.text = t.name
            binding.tvSeasonName.text = t.seasonName
            binding.tvSeasonName.setVisible(!t.seasonName.isNullOrEmpty())
            binding.tvDate.text = t.lastMsgDate
            // Both flags are nullable, and only true shows the icon; null hides it just like
            // false.
            binding.ivNewContent.setVisible(t.redDotVisible == true)
            binding.ivChannelMute.setVisible(t.muteVisible == true)
            // Without a team, the logo falls back to color 0 and an empty sport.
            TSTeamLogoUtils.showTeamLogo(binding.bivChannelLogo, t.team?.teamLogo, t.team?.teamColor ?: 0,
                t.team?.sport ?: "")
            // adapterPosition is read when the tap happens, not when the row was bound, so the
            // view model gets the row's current position after items move.
            itemView.setOnClickListener { viewModel.openChannel(adapterPosition) }
            itemView.setOnLongClickListener {
                // Asks to mute when the mute icon is hidden and to unmute when it is shown;
                // returning true consumes the long press so no click follows.
                viewModel.userRequestMuteChange(adapterPosition, t.muteVisible != true)
                true
            }
        }
    }

    private class FooterViewHolder(parent: ViewGroup) : ListItemViewHolder<ChatChannelUI>(parent, R.layout.row_channel_footer) {
        private val binding = RowChannelFooterBinding.bind(itemView)

        override fun bindDataToView(t: ChatChannelUI) {
            // The footer shows fixed texts and ignores the item's data.
            binding.tvTitle.setText(R.string.chat_page_footer_title)
            binding.tvMessage.setText(R.string.chat_page_footer_message)
        }
    }

    companion object {
        /**
         * The values only need to differ from each other; getViewTypeAtPosition and
         * createViewHolderForType must use the same ones.
         */
        private const val CHANNEL_ITEM = 1
        private const val FOOTER_ITEM = 2
        private const val SPONSOR_ITEM = 3
    }
}
