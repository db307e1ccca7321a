/*
 * Drives a team chat screen: it gets its presenter from Koin, shows a bottom-anchored message list
 * and a composer that can carry one image, and passes typing, sending and scroll events to the
 * presenter. The presenter answers through view methods such as setQueryCount, showChannelChat,
 * showRosterDialog and scrollToPosition. The first setQueryCount builds the message adapter. Later
 * calls enlarge its query and show a loading indicator until hideProgressIndicator. mChatEnabled
 * switches the screen between the chat and an add-to-roster panel, and gates the settings item and
 * the jump-to-latest button. The adapter follows the activity's stop and destroy, except for a
 * stop caused by opening a link.
 */
package com.brareno.android.app.messaging.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.adapter.MessageRecyclerAdapter;
import com.brareno.android.app.messaging.chat.base.BaseChatActivity;
import com.brareno.android.app.messaging.chat.base.BaseChatAdapterContract;
import com.brareno.android.app.messaging.chat.base.BaseChatContract;
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryActivity;
import com.brareno.android.app.messaging.chat.members.ChatMembersActivity;
import com.brareno.android.app.messaging.chat.settings.TeamChatSettingsFragment;
import com.brareno.android.app.messaging.views.ChatEditText;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;
import com.brareno.android.views.bezelimageview.BezelImageView;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class TeamChatActivity extends BaseChatActivity implements ITeamChatContract.View {

    public static final String TAG = TeamChatActivity.class.getSimpleName();
    private static final String TEAM_CHAT_SCREEN_NAME = "Team Chat Page";

    @BindView(R.id.rv_chat)
    RecyclerView mRvChat;
    @BindView(R.id.et_chat_message)
    ChatEditText mEtMessage;
    @BindView(R.id.btn_send)
    Button mSendButton;
    @BindView(R.id.iv_photo_icon)
    ImageView mPhotoIcon;
    @BindView(R.id.fl_photo_container)
    FrameLayout mPhotoContainer;
    @BindView(R.id.iv_photo)
    BezelImageView mIvPhoto;
    @BindView(R.id.iv_remove_photo)
    ImageView mIvRemovePhoto;
    @BindView(R.id.cl_add_to_roster)
    ConstraintLayout mClAddToRoster;
    @BindView(R.id.btn_add_to_roster)
    TextView mBtnAddToRoster;
    @BindView(R.id.tv_title)
    TextView mTvAddToRosterTitle;
    @BindView(R.id.zsTeamChatZeroState)
    ConstraintLayout mClZeroState;
    @BindView(R.id.iv_most_recent)
    ImageView mIvMostRecent;
    @BindView(R.id.pb_loading_more)
    View mLoadingMore;

    /**
     * Set in init before initViews, because the listeners installed there call it.
     */
    ITeamChatContract.Presenter mPresenter;

    /**
     * Built on the first setQueryCount call and null until then, which is why several methods
     * check it before use.
     */
    private MessageRecyclerAdapter mAdapter;
    /**
     * Image attached to the next message, picked or committed from the keyboard. While it is
     * non-null the send button stays enabled with empty text and the photo button stays disabled.
     */
    private Uri mPhotoUri;
    /**
     * True while the channel chat is shown instead of the add-to-roster panel. onCreateOptionsMenu
     * and setScrollButtonVisibility read it.
     */
    private boolean mChatEnabled;
    /**
     * Cleared while the user drags the list so that newly attached rows do not move the last-read
     * timestamp. Set again when scrolling goes idle.
     */
    private boolean mUpdateTimestampOfVisibleMessage = true;
    /**
     * Whether the jump-to-latest button is wanted. It only appears when mChatEnabled is also true.
     */
    private boolean mShowScrollButton;
    /**
     * Set by openLink and cleared in onStart, so the onStop caused by leaving for a link leaves
     * the adapter running.
     */
    private boolean mLinkOpening;
    private LinearLayoutManager mLinearLayoutManager;
    private Handler mHandler;
    /**
     * Stays null until the options menu is created, so setChatEnable checks it before use.
     */
    private MenuItem mItemSettings;


    @Override
    protected String getScreenName() {
        return TEAM_CHAT_SCREEN_NAME;
    }

    @Override
    protected boolean needToMakeCrop() {
        return false;
    }

    @Override
    public RecyclerView getRecycler() {
        return mRvChat;
    }

    @Override
    public BaseChatAdapterContract.Presenter getAdapterPresenter() {
        return mAdapter.getAdapterPresenter();
    }

    @Override
    public BaseChatContract.Presenter getViewPresenter() {
        return mPresenter;
    }

    @Override
    public void openLink(String href) {
        // Marks the coming onStop as a link departure, so onStop skips stopping the adapter.
        mLinkOpening = true;
        super.openLink(href);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void init() {
        // Views are bound before anything touches them. The presenter is injected before initViews
        // because the listeners set up there call mPresenter.
        ButterKnife.bind(this);
        setInnerPage();

        injectPresenter();
        Intent intent = getIntent();
        if (intent != null) {
            TeamChatIntent.sendGAEntryEvent(intent);
        }
        initViews();

        // The indicator stays up until setChatEnable or hideProgressIndicator clears it, once the
        // presenter reports the chat or roster state.
        showProgressIndicator();
    }

    @Override
    public void initSettings() {
        initDrawerLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start, so a later ordinary stop stops the adapter again.
        mLinkOpening = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A stop caused by openLink leaves the adapter running for when the user comes back.
        if (mLinkOpening) {
            return;
        }

        if (mAdapter != null) {
            mAdapter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    public void initChatList() {
        // Does nothing if setQueryCount has not built the adapter yet.
        if (mAdapter != null) {
            mAdapter.onStart();
        }
    }

    private void injectPresenter() {
        // Koin resolves the presenter and passes this activity as its definition parameter.
        mPresenter = KoinJavaComponent.get(ITeamChatContract.Presenter.class, null,
                () -> DefinitionParametersKt.parametersOf(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        mItemSettings = menu.findItem(R.id.item_settings);
        // Uses the chat state at menu creation. Later changes reach the item through
        // setChatEnable.
        mItemSettings.setEnabled(mChatEnabled);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_settings) {
            showSettings();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    private void showSettings() {
        hideKeyboard();
        openDrawer();
    }

    private void initViews() {
        // Created on the UI thread during init. It defers last-read updates until the attach
        // callback and layout pass have returned.
        mHandler = new Handler();

        mLinearLayoutManager = new LinearLayoutManager(this);
        // Anchors the list to the bottom, so a short conversation sits right above the composer.
        mLinearLayoutManager.setStackFromEnd(true);
        mRvChat.setLayoutManager(mLinearLayoutManager);
        mRvChat.addOnScrollListener(getListScrollListener());
        mRvChat.addOnChildAttachStateChangeListener(getChildAttachListener());

        mEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including the setText("") in
                // clearTextInputAndScrollToBottom.
                mPresenter.updateChannelUsersTypingTimestamp();
                // Send needs non-blank text or an attached photo. For example, "   " trims to
                // length 0, so with no photo the button is disabled.
                setSendButtonEnabled(TextUtils.getTrimmedLength(s) > 0 || mPhotoUri != null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        // Content committed from the keyboard is attached the same way as a picked image.
        mEtMessage.setInputContentListener((InputContentInfoCompat inputContentInfo) -> {
            Uri imageUri = inputContentInfo.getContentUri();
            showPhotoPreview(imageUri);
        });

        ColorUtils.setDrawableTintColor(this, mIvRemovePhoto.getDrawable(), R.color.white);

        mIvRemovePhoto.setOnClickListener(view -> removePhoto());

        mBtnAddToRoster.setOnClickListener(view -> addToRoster());
        mTvAddToRosterTitle.setText(String.format(getString(R.string.chat_add_to_roster_title), UserProfile.getDefaultUserFirstName()));

        // The empty listeners make these panels clickable, so taps are consumed instead of
        // reaching the views underneath.
        mClAddToRoster.setOnClickListener(view -> {
            // no-op
        });
        mClZeroState.setOnClickListener(view -> {
            // no-op
        });
        mIvMostRecent.setOnClickListener(view -> {
            // Hides the button before scrolling, so it does not stay visible during the scroll
            // animation.
            mShowScrollButton = false;
            setScrollButtonVisibility();
            scrollToBottom();
        });
    }

    /**
     * Far targets jump while near ones animate. For example, with 200 messages and the last
     * visible item at 120, the delta is 79 > 50, so it jumps. With the last visible at 170, the
     * delta is 29, so it smooth-scrolls.
     */
    private void scrollToBottom() {
        int lastPosition = mAdapter.getMessagesCount() - 1;
        int deltaPosition = lastPosition - mLinearLayoutManager.findLastVisibleItemPosition();
        if (deltaPosition > 50) {
            mRvChat.scrollToPosition(lastPosition);
        } else {
            mRvChat.smoothScrollToPosition(lastPosition);
        }
    }

    private RecyclerView.OnChildAttachStateChangeListener getChildAttachListener() {
        return new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Each row attached while the user is not dragging triggers a last-read update.
                // The update is posted to run after the current layout work.
                if (mUpdateTimestampOfVisibleMessage) {
                    mHandler.post(() ->
                            mAdapter.getAdapterPresenter().setTimestampOfLastReadMessage());
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // no-op
            }
        };
    }

    private RecyclerView.OnScrollListener getListScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards the vertical delta, the first visible position and the adapter's item
                // count on every scroll step.
                mPresenter.onScrolled(dy, mLinearLayoutManager.findFirstVisibleItemPosition(), mAdapter.getItemCount());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a drag starts, attach-driven updates are suspended and the current draft
                // text goes to the presenter.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mUpdateTimestampOfVisibleMessage = false;
                    mPresenter.notifyListScrolling(mEtMessage.getText().toString());
                }
                // When the list goes idle, the last-read mark is recorded once and updates resume.
                // The jump button appears if the last fully visible item is not the last message.
                // For example, with 30 messages and the last fully visible item at 27, 27 < 29, so
                // it is shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.getAdapterPresenter().setTimestampOfLastReadMessage();
                    mUpdateTimestampOfVisibleMessage = true;
                    mShowScrollButton = getLastVisiblePosition() < mAdapter.getMessagesCount() -1;
                    setScrollButtonVisibility();
                }
            }
        };
    }

    @Override
    public void setQueryCount(int count) {
        // The first call creates the adapter with the channel id and the initial count. Later
        // calls only change the count.
        if (mAdapter == null) {
            mAdapter = new MessageRecyclerAdapter(TeamChatActivity.this, mPresenter.getChannelId(), count);
            mRvChat.setAdapter(mAdapter);
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    // After an insert, the adapter refreshes the item before the inserted range,
                    // starting from positionStart.
                    mAdapter.updatePreviousItem(positionStart);
                }
            });
        } else {
            // The list is disabled and the loader shown until hideProgressIndicator. The count
            // change is posted to run after the current message.
            mLoadingMore.setVisibility(View.VISIBLE);
            mRvChat.setEnabled(false);
            new Handler().post(() -> mAdapter.updateQueryCount(count));
        }
    }

    @Override
    public void hideProgressIndicator() {
        super.hideProgressIndicator();
        // Also ends a load-more that setQueryCount started.
        mLoadingMore.setVisibility(View.GONE);
        mRvChat.setEnabled(true);
    }

    @Override
    public void scrollToPosition(int position, boolean offset) {
        // A negative position is ignored.
        if (position < 0) {
            return;
        }
        if (offset) {
            // Offset 0 puts the target item at the top edge of the list.
            mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
            int newMessagesCount = mAdapter.getAdapterPresenter().getNewMessagesCount();
            // Counts fully visible rows. For example, first 10 and last 17 gives 8. With 12 new
            // messages, 12 > 8, so the jump button is shown.
            int completeItemCount = (mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                    - mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()) + 1;
            if (newMessagesCount > completeItemCount) {
                mShowScrollButton = true;
                setScrollButtonVisibility();
            }

        } else {
            mRvChat.scrollToPosition(position);
        }
    }

    @Override
    public int getLastVisiblePosition() {
        // A partly cut-off bottom row does not count as visible.
        return mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    @OnClick(R.id.iv_photo_icon)
    public void onPhotoClick() {
        // Passes the app's file-provider authority string to the media picker.
        startPickMediaActivity(getString(R.string.brareno_app_file_provider));
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        // Sends the text untrimmed together with any photo. The text field is not cleared here.
        mPresenter.sendMessage(mEtMessage.getText().toString(), mPhotoUri);
        mClZeroState.setVisibility(View.GONE);
        // Clears the attachment and sets the send button from the text that remains.
        removePhoto();

        if (mAdapter != null) {
            mAdapter.getAdapterPresenter().hideNewMessageTitle();
        }
    }

    @Override
    public void showZeroState() {
        mClZeroState.setVisibility(View.VISIBLE);
        // The zero state is shown on top of an enabled chat.
        showChannelChat();
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        mSendButton.setEnabled(enabled);
    }

    @Override
    public void clearTextInputAndScrollToBottom() {
        // Clearing the text fires the text watcher, which re-evaluates the send button.
        mEtMessage.setText("");
        if (mAdapter != null) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected Fragment getDrawerFragment() {
        // The drawer holds the settings for the current channel.
        return TeamChatSettingsFragment.newInstance(mPresenter.getChannelId());
    }

    public void showMembersList() {
        // The members screen gets the channel id through a TeamChatIntent.
        Intent intent = new TeamChatIntent(createTeamIntent(ChatMembersActivity.class), mPresenter.getChannelId());
        startActivity(intent);
    }

    @NonNull
    @Override
    public MediaUtils.MediaType getMediaType() {
        return MediaUtils.MediaType.IMAGE;
    }

    @Override
    public void onMediaSelected(@NonNull Uri selectedUri) {
        SNLog.v(TAG, "onMediaSelected");
        showPhotoPreview(selectedUri);
    }

    private void setPhotoButtonEnabled(boolean enabled) {
        mPhotoIcon.setEnabled(enabled);

        // The icon is tinted light when enabled and gray when disabled.
        @ColorRes int colorId = enabled ? R.color.color_content_light : R.color.gray_xlight;
        int color = ContextCompat.getColor(this, colorId);

        ColorUtils.setDrawableTintColor(mPhotoIcon.getDrawable(), color);
    }

    private void showPhotoPreview(Uri photoUri) {
        // A null URI is ignored, so the current attachment stays.
        if (photoUri == null) {
            return;
        }
        mPhotoUri = photoUri;
        // Clears the old image so it does not show while Glide loads the new one.
        mIvPhoto.setImageDrawable(null);
        mPhotoContainer.setVisibility(View.VISIBLE);

        setSendButtonEnabled(true);
        // Only one photo at a time: picking stays disabled until removePhoto.
        setPhotoButtonEnabled(false);

        Glide.with(this).load(mPhotoUri).apply(new RequestOptions().centerCrop()).into(mIvPhoto);
    }

    private void removePhoto() {
        mPhotoUri = null;
        mPhotoContainer.setVisibility(View.GONE);

        // Send stays enabled only if the text trimmed is non-empty.
        setSendButtonEnabled(TextUtils.getTrimmedLength(mEtMessage.getText()) > 0);
        setPhotoButtonEnabled(true);
    }

    public void showChatGallery() {
        // The gallery intent carries both the channel id and the presenter's season name.
        Intent intent = new TeamChatIntent(createTeamIntent(ChatGalleryActivity.class), mPresenter.getChannelId());
        ((TeamChatIntent) intent).setSeasonName(mPresenter.getSeasonName());
        startActivity(intent);
    }

    private void addToRoster() {
        mPresenter.addAdminToRoster();
    }

    @Override
    public void showChannelChat() {
        SNLog.v(TAG, "showChannelChat");
        setChatEnable(true);
    }

    @Override
    public void showRosterDialog() {
        SNLog.v(TAG, "showRosterDialog");
        setChatEnable(false);
    }

    private void setChatEnable(boolean enable) {
        mChatEnabled = enable;

        // INVISIBLE keeps the list's layout space while the roster panel is shown. The panel is
        // GONE while chatting.
        mRvChat.setVisibility(mChatEnabled ? View.VISIBLE : View.INVISIBLE);
        mClAddToRoster.setVisibility(mChatEnabled ? View.GONE : View.VISIBLE);
        // Either outcome ends the progress indicator started in init.
        hideProgressIndicator();

        if (mItemSettings != null) {
            mItemSettings.setEnabled(enable);
        }
        setScrollButtonVisibility();
    }

    private void setScrollButtonVisibility() {
        // The button is visible only when the chat is enabled and the button is wanted.
        mIvMostRecent.setVisibility(mChatEnabled && mShowScrollButton ? View.VISIBLE : View.GONE);
    }
}
