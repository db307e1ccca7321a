/*
 * Shows a list of Comment items, one holder per row, with the commenter's name, the text, a
 * long-form creation date and a marker for comments not yet approved. Each row has a more button
 * that opens a popup menu of comment actions. The admin group and the approve entry are shown or
 * hidden per row. The chosen action goes to the presenter together with the row's stable id. The
 * admin flag is fixed when the adapter is built, so changing it means building a new adapter.
 */
package com.brareno.android.app.team.comments;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.recyclerviews.BaseAdapter;

class CommentAdapter extends BaseAdapter<Comment, CommentAdapter.CommentHolder> {

    private final Context mContext;
    private final boolean mIsAdmin;
    private final CommentsContract.Presenter mPresenter;

    CommentAdapter(Context context, CommentsContract.Presenter presenter, boolean isAdmin) {
        mPresenter = presenter;
        mContext = context;
        mIsAdmin = isAdmin;

        // Stable ids make the holder's getItemId return the comment id, which the menu click then
        // passes to the presenter.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        Comment item = getItem(position);
        // Falls back to the position when no item is found there; for example, row 4 without an
        // item gets id 4.
        return item != null ? item.getId() : position;
    }

    @Override
    public void onBindViewData(CommentHolder holder, int position, Comment comment) {
        holder.mName.setText(comment.getCommenters_name());
        holder.mComment.setText(comment.getComment_text());
        holder.mDate.setText(DateUtils.getDateFormatLong(mContext, DateUtils.zonedDateTimeFromDate(comment.getCreated_at())));
        // The marker's visibility also stands for the row's approval state: the popup reads it to
        // decide whether to offer approve.
        holder.mNeedsApproval.setVisibility(comment.getApproved() ? View.GONE : View.VISIBLE);
    }

    @Override
    public CommentHolder getViewHolder(View view, int viewType) {
        return new CommentHolder(view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.row_comments;
    }

/**
 * The holder is an inner class, not a static one, so its click handlers can read the adapter's
 * context, admin flag and presenter.
 */
class CommentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name) TextView mName;
    @BindView(R.id.tv_comment) TextView mComment;
    @BindView(com.brareno.android.R.id.tvDate) TextView mDate;
    @BindView(R.id.iv_more) View mMore;
    @BindView(R.id.view_needs_approval) View mNeedsApproval;

    CommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(mContext, view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                Menu menu = popupMenu.getMenu();
                menuInflater.inflate(R.menu.popup_menu_comment_actions, menu);
                // Hides the whole admin group unless the adapter was built with isAdmin true.
                menu.setGroupVisible(R.id.action_admin, mIsAdmin);
                MenuItem approveVisibilityItem = menu.findItem(R.id.action_approve);
                // Approve is offered only while the not-approved marker is visible, which
                // onBindViewData set from the comment.
                approveVisibilityItem.setVisible(mNeedsApproval.getVisibility() == View.VISIBLE);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The id is the holder's stable id from getItemId above, narrowed to int.
                        // The presenter's result tells the popup whether the item was handled.
                        return mPresenter.onActionMenuItemClicked((int) getItemId(), menuItem.getItemId());
                    }
                });
                popupMenu.show();
            }
        });
    }
}
}
