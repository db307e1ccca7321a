/*
 * Turns message rows into RecyclerView items. Each row's holder binds its four text views, and
 * onBindViewData fills them from one message. The body is rendered as HTML, and the title, sender
 * and date are bolded while the message is unread. Item ids come from message ids, so an id
 * follows the message rather than its position in the list.
 */
package com.brareno.android.app.team.messages;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.utils.recyclerviews.BaseAdapter;

public class MessagesAdapter extends BaseAdapter<MessagesContract.TeamMessagePOJO, MessagesAdapter.ViewHolder> {

    @Override
    public long getItemId(int position) {
        MessagesContract.TeamMessagePOJO item = getItem(position);
        // Falls back to the position itself when getItem yields no item for it.
        return item != null ? item.id : position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sender) TextView mSender;
        @BindView(R.id.tv_title) TextView mTitle;
        @BindView(R.id.tv_message) TextView mMessage;
        @BindView(com.brareno.android.R.id.tvDate) TextView mMessageDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v, int position) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewData(ViewHolder holder, int position, MessagesContract.TeamMessagePOJO message) {
        holder.mTitle.setText(message.title);
        holder.mSender.setText(message.sender);

        // A null body becomes an empty string, so Html.fromHtml always receives text.
        String messageBody = message.message != null ? message.message : "";
        final Spanned html;
        // API 24 and later take a mode flag, and compact mode separates block elements with single
        // line breaks; older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(messageBody, Html.FROM_HTML_MODE_COMPACT);
        } else {
            html = Html.fromHtml(messageBody);
        }

        holder.mMessage.setText(html);
        holder.mMessageDate.setText(message.messageDate);

        // Bold text if the message is unread
        int typeface = message.isRead ? Typeface.NORMAL : Typeface.BOLD;
        // Both branches set the style explicitly, so a recycled row that was bold returns to
        // normal when bound to a read message. The body view is never restyled.
        holder.mTitle.setTypeface(null, typeface);
        holder.mSender.setTypeface(null, typeface);
        holder.mMessageDate.setTypeface(null, typeface);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_message;
    }
}
