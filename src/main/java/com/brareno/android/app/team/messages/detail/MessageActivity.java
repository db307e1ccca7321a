/*
 * Shows one team message on a detail screen. The activity builds the screen, tints the reply and
 * trash icons, reads the message id from its launching intent and hands it to a MessagePresenter.
 * The presenter pushes content back through setMessage and setRecipients. The reply, trash and
 * recipients clicks are all routed to the presenter, and a reply ends in openCreateMessage, which
 * starts the message create screen.
 */
package com.brareno.android.app.team.messages.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.messages.create.MessageCreateActivity;
import com.brareno.android.utils.views.ViewUtils;

import java.util.ArrayList;

public class MessageActivity extends BaseTeamActivity implements MessageContract.View {


    /**
     * Analytics labels: the screen name is returned by getScreenName, and the presenter reports
     * the two button names when reply or trash is pressed.
     */
    public static final String GA_SCREEN_NAME = "Message Detail Page";
    public static final String GA_REPLY_MESSAGE = "Reply Message";
    public static final String GA_TRASH_MESSAGE = "Trash Message";

    @BindView(R.id.tv_recipients)
    TextView mTvRecipients;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.wv_message)
    WebView mWvMessage;

    @BindView(R.id.ll_layout_footer)
    View mViewFooter;

    @BindView(R.id.view_footer_border)
    View mViewFooterBorder;

    @BindView(com.brareno.android.R.id.tvDate)
    TextView mTvDate;

    @BindView(R.id.tv_reply)
    TextView mTvReply;

    @BindView(R.id.tv_trash)
    TextView mTvTrash;

    @BindView(R.id.btn_reply)
    FrameLayout mBtnReply;

    @BindView(R.id.btn_trash)
    FrameLayout mBtnTrash;

    /**
     * Intent extra key under which callers must pass the message id as an int.
     */
    public static final String EXTRA_MESSAGE_ID = "extra_message_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // Both icons are tinted with the same content color and placed at the start of their
        // labels, so they match the text beside them.
        Drawable replyDrawable = ViewUtils.getColoredDrawable(getApplicationContext(), R.drawable.reply,
                ContextCompat.getColor(this, R.color.color_content));
        Drawable trashDrawable = ViewUtils.getColoredDrawable(getApplicationContext(), R.drawable.trash,
                ContextCompat.getColor(this, R.color.color_content));

        mTvReply.setCompoundDrawablesWithIntrinsicBounds(replyDrawable, null, null, null);
        mTvTrash.setCompoundDrawablesWithIntrinsicBounds(trashDrawable, null, null, null);

        // Falls back to 0 when the extra is absent, and the presenter then queries and fetches a
        // message with id 0.
        int messageId = getIntent().getIntExtra(EXTRA_MESSAGE_ID, 0);

        // Must run after ButterKnife.bind, because the presenter constructor immediately sets the
        // page subtitle through this view.
        setBasePresenter(new MessagePresenter(this, messageId));
        setupClickListeners();
    }


    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    /**
     * MessageActivity does not have a NginMenu
     *
     * @param hide ignored
     */
    @Override
    public void setMenuVisibility(boolean hide) {
    }

    /**
     * Casts the stored base presenter; it holds only because onCreate installs a MessagePresenter.
     */
    public MessageContract.Presenter getPresenter() {
        return (MessageContract.Presenter) getBasePresenter();
    }

    private void setupClickListeners() {

        // Each click only forwards to the presenter, which owns the message state and decides what
        // to do.
        mBtnReply.setOnClickListener(v -> getPresenter().replyMessage());

        mBtnTrash.setOnClickListener(v -> getPresenter().trashMessage());

        mTvRecipients.setOnClickListener(v -> getPresenter().clickToRecipients());

    }

    @Override
    public void setMessage(MessageContract.TeamMessagePOJO messagePOJO) {
        // A null message leaves the screen as it is.
        if (messagePOJO == null) return;

        // When the date is null the date view keeps whatever text it already showed.
        if (messagePOJO.date != null) {
            mTvDate.setText(messagePOJO.date);

        }

        mTvTitle.setText(messagePOJO.title);

        // The body is HTML and is loaded with no base URL.
        mWvMessage.loadDataWithBaseURL(null, messagePOJO.message, "text/html", "UTF-8", null);

        mTvRecipients.setText(messagePOJO.recipients);

        mBtnTrash.setVisibility(messagePOJO.isTrashVisible ? View.VISIBLE : View.GONE);
        mBtnReply.setVisibility(messagePOJO.isReplyVisible ? View.VISIBLE : View.GONE);

        // The footer and its border are shown only when at least one action button is; for
        // example, a trashed sent message hides both buttons, so both footer views become GONE.
        boolean isFooterVisible = messagePOJO.isReplyVisible || messagePOJO.isTrashVisible;

        mViewFooter.setVisibility(isFooterVisible ? View.VISIBLE : View.GONE);
        mViewFooterBorder.setVisibility(isFooterVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setRecipients(SpannableString recipients) {
        mTvRecipients.setText(recipients);
    }

    @Override
    public void openCreateMessage(String subject, ArrayList<Integer> recipients) {
        // Prefills the create screen with the reply subject and the sender ids under the "subject"
        // and "recipient_persona" extras.
        final Intent intent = createTeamIntent(MessageCreateActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("recipient_persona", recipients);
        startActivity(intent);
    }

    @Override
    public void openCreateMessage() {
        final Intent intent = createTeamIntent(MessageCreateActivity.class);
        startActivity(intent);
    }
}
