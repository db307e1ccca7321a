/*
 * Holds the views of one chat message row and passes row events to the shared adapter presenter.
 * The presenter in turn pushes text, time, date, tail, background and reaction state into the row
 * through the contract methods. ButterKnife fills the view fields in the constructor before any
 * listener is attached. Each click, long press, context menu and like tap reports the row's
 * adapter position at the moment of the event rather than at bind time.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.adapter.CachedResources;
import com.brareno.android.app.messaging.chat.adapter.MessageAdapterContract;
import com.brareno.android.utils.url.UrlTransformationMethod;

public class ViewHolder extends RecyclerView.ViewHolder implements MessageAdapterContract.View,
                                                                   View.OnCreateContextMenuListener,
                                                                   View.OnLongClickListener,
                                                                   View.OnClickListener {

    @BindView(R.id.cl_root_view) ConstraintLayout mRootView;
    @BindView(com.brareno.android.R.id.tvDate) TextView mDate;
    @BindView(R.id.tv_message) EmojiAppCompatTextView mMessage;
    @BindView(com.brareno.android.R.id.tvTime) TextView mTime;
    @BindView(R.id.view_chat_tail) View mTail;

    @BindView(R.id.cl_like) ConstraintLayout mClLike;
    @BindView(R.id.iv_like_icon) ImageView mIvLike;
    @BindView(R.id.tv_like_count) TextView mTvLikeCount;

    private final MessageAdapterContract.Presenter mPresenter;

    ViewHolder(View itemView, MessageAdapterContract.Presenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;

        itemView.setOnCreateContextMenuListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);

        // Reading the position at tap time keeps it correct after rows above this one are added or
        // removed; a row that is being removed can yield RecyclerView.NO_POSITION.
        mClLike.setOnClickListener(view -> {
            presenter.likeMessage(getAdapterPosition(),  false);
        });
    }

    @Override
    public void setMessageText(String messageText) {
        setTextView(mMessage, messageText);
        mMessage.requestLayout();
        mMessage.setTransformationMethod(new UrlTransformationMethod(mPresenter));
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A text view with LinkMovementMethod handles its own touches, so its long press would not
        // reach the row; this listener routes it to onLongClick to record the position.
        mMessage.setOnLongClickListener(this);
    }

    @Override
    public void setMessageTime(@Nullable String messageTime) {
        setTextView(mTime, messageTime);
    }

    @Override
    public void setMessageTime(@StringRes int resId) {
        mTime.setText(resId);
        mTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMessageDate(@Nullable String date) {
        setTextView(mDate, date);
    }

    @Override
    public void setTailVisibility(boolean isTailVisible) {
        mTail.setVisibility(isTailVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(boolean isVisible) {
        // Besides GONE, the layout height is forced to zero, and showing the row restores
        // wrap_content, so a hidden row takes no height in the list.
        if (isVisible) {
            mRootView.setVisibility(View.VISIBLE);
            mRootView.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            mRootView.setVisibility(View.GONE);
            mRootView.getLayoutParams().height = 0;
        }
    }

    @Override
    public void setTextBubbleBackground(@NonNull CachedResources.Drawables background) {
        // newDrawable gives this bubble its own drawable instance built from the cached one's
        // constant state, so bounds set on one bubble do not affect the cached drawable or other
        // bubbles. The cached drawable must have a constant state, or this throws.
        mMessage.setBackground(background.getDrawable().getConstantState().newDrawable());
    }

    /**
     * Both null and empty text hide the view. When it is hidden the old text stays in place, so
     * only the visibility shows whether the field is in use.
     */
    void setTextView(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu,
                                    View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        mPresenter.createContextMenu(menu, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed, so Android goes on to build the
        // context menu after this has recorded which row it belongs to.
        mPresenter.setMenuPosition(getAdapterPosition());
        return false;
    }

    @Override
    public void onClick(View view) {
        mPresenter.onMessageClick(itemView, getAdapterPosition());
    }

    @Override
    public void setTag(String tag) {
        itemView.setTag(tag);
    }

    @Override
    public void setReactions(boolean liked, int count, boolean showForMessageDetail) {
        // Example: liked with count 0 outside message detail hides the whole like area. The same
        // case in message detail shows the filled heart with no number. A count of 3 shows the
        // heart and 3 either way.
        mIvLike.setImageResource(liked ? R.drawable.ic_chat_heart_on : R.drawable.ic_chat_heart_off);
        mTvLikeCount.setText(String.valueOf(count));
        mTvLikeCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mClLike.setVisibility(count > 0 || showForMessageDetail ? View.VISIBLE : View.GONE);
    }

}
