/*
 * Runs the message compose screen: it binds the recipient entry, subject and body fields, forwards
 * their edits, key presses and list taps to a MessageCreatePresenter, and applies the presenter's
 * View callbacks to the screen. Chosen recipients appear as chip TextViews in a FlowLayout, each
 * tagged with its RecipientListItem, while a filtered RecyclerView of candidates is shown only
 * while the entry field has focus. Send stays disabled in the options menu until
 * setEnabledSend(true) arrives. Listeners are installed in onCreate before the presenter is
 * created, so each one null-checks getPresenter().
 */
package com.brareno.android.app.team.messages.create;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.utils.Device;
import com.brareno.android.utils.recyclerviews.RecyclerItemClickListener;
import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.input.MonitorableEditText;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class MessageCreateActivity extends BaseTeamActivity implements MessageCreateContract.View {

    public static final String GA_SEND_MESSAGE = "Send Message";
    @VisibleForTesting
    public static final String GA_SCREEN_NAME="Message Compose Page";
    /**
     * Pixel width of the remove icon's hit zone on a selected chip, computed once when the class
     * loads and used in the chip touch threshold.
     */
    private static final int REMOVE_ICON_SIZE = (int) Device.convertDpToPixel(20);

    public static final String EXTRA_SUBJECT = "subject";
    /**
     * Read as an Integer ArrayList of persona ids, not a single id.
     */
    public static final String EXTRA_RECIPIENT_PERSONA = "recipient_persona";

    @BindView(R.id.et_subject) EditText mEtSubject;
    @BindView(R.id.et_body) EditText mEtBody;

    @BindView(R.id.rv_recipient_list) RecyclerView mRvRecipients;
    @BindView(R.id.fl_to_recipients) FlowLayout mToFlowLayout;
    @BindView(R.id.et_to_entry) MonitorableEditText mEtToEntry;

    @BindView(R.id.view_subject_spacer) View mViewSubjectSpacer;
    @BindView(R.id.view_message_spacer) View mViewMessageSpacer;
    @BindView(R.id.tv_message_counter) TextView mTvMessageCounter;

    private RecipientListAdapter mAdapter;
    private Drawable mRemoveIcon;
    private int mColorContent;
    private int mColorContentInverse;
    /**
     * Starts false so Send is disabled until the presenter enables it; read by
     * onPrepareOptionsMenu.
     */
    private boolean mIsEnabledSend = false;

    /**
     * Nullable because the base presenter is set only at the end of onCreate; every caller checks
     * for null.
     */
    @Nullable private MessageCreateContract.Presenter getPresenter() {
        return (MessageCreateContract.Presenter)getBasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_create);
        ButterKnife.bind(this);

        mColorContent = ContextCompat.getColor(getApplicationContext(), R.color.color_content);
        mColorContentInverse = ContextCompat.getColor(getApplicationContext(), R.color.color_content_inverse);

        mRemoveIcon = ViewUtils.getColoredDrawable(getApplicationContext(), R.drawable.ic_close, mColorContentInverse);

        // These listeners can fire before setBasePresenter runs, which is why their presenter
        // calls are null-guarded.
        listenForBodyTextChanges();
        listenForSubjectTextChanges();
        listenForRecipientEntry();

        setupRecyclerView();

        Bundle extras = getIntent().getExtras();
        String subject = null;
        ArrayList<Integer> personaId = null;

        // Without extras, the presenter receives null for both subject and recipients.
        if (extras != null) {
            personaId = extras.getIntegerArrayList(EXTRA_RECIPIENT_PERSONA);
            subject = extras.getString(EXTRA_SUBJECT);
        }
        MessageCreatePresenter presenter = new MessageCreatePresenter(this, subject, personaId);
        setBasePresenter(presenter);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem sendItem = menu.findItem(R.id.action_send);
        // Rebuilt from mIsEnabledSend each time the menu is invalidated.
        setMenuItemEnabled(sendItem, mIsEnabledSend);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_send:
                analyticsUtils.buttonPress(GA_SEND_MESSAGE);
                if (getPresenter() != null){
                    getPresenter().sendMessage();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        // Back with the entry field focused only closes the candidate list and stays on the
        // screen.
        if (mEtToEntry.hasFocus()){
            hideRecipientList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setEnabledSend(boolean isEnabled){
        mIsEnabledSend = isEnabled;
        // Invalidating the menu makes onPrepareOptionsMenu run again and apply the new state.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setSubject(String subject) {
        // A null subject becomes an empty field; setText also fires the subject watcher, which
        // passes the text back to the presenter.
        mEtSubject.setText(subject != null ? subject : "");
    }


    @Override
    public void setInitRecipientItems(List<RecipientListItem> recipientListItems) {
        // A null list becomes an empty one, so the adapter never holds null.
        mAdapter.setUnfilteredItems(recipientListItems != null ? recipientListItems : new ArrayList<>());
        mAdapter.notifyDataSetChanged();
    }

    @Override public void hideRecipientList(){
        // calling setText('') to force AfterTextChanged() event to fire.
        mEtToEntry.setText("");
        // If the field was focused, clearFocus fires the focus listener, which calls this method
        // once more; by then the field has no focus, so it does not loop.
        mEtToEntry.clearFocus();
        mRvRecipients.setVisibility(View.GONE);
    }

    @Override public void showRecipientList() {
        mEtToEntry.findFocus();
        // calling filter('') to force repopulation of full recipient list.
        mAdapter.getFilter().filter("");
        mRvRecipients.setVisibility(View.VISIBLE);
        // Runs after the list is refilled and shown, so the user can start typing a filter.
        showKeyboard(mEtToEntry);
    }

    @Override public void addRecipient(int index, RecipientListItem item) {
        // Removes the row first, so a chosen recipient can't be picked twice; index is the adapter
        // position the click listener passed to the presenter.
        mAdapter.removeItem(index);
        addToFlowLayout(item);
    }

    @Override public void removeRecipient(RecipientListItem recipient){
        // Removes only the first chip whose tagged persona id matches, then stops; untagged
        // children are skipped.
        for(int i = 0; i < mToFlowLayout.getChildCount(); i++){
            View v = mToFlowLayout.getChildAt(i);
            if (v instanceof TextView && v.getTag() != null){
                RecipientListItem viewRecipient = (RecipientListItem) v.getTag();
                if ( viewRecipient!= null && viewRecipient.personaId == recipient.personaId){
                    mToFlowLayout.removeViewAt(i);
                    return;
                }
            }
        }
    }

    @Override public void clearRecipientsLayout() {
        // Keeps the last child, the slot that addToFlowLayout always inserts chips before, and
        // removes all chips in front of it.
        while(mToFlowLayout.getChildCount() > 1){
            mToFlowLayout.removeViewAt(0);
        }
    }

    @Override protected String getScreenName() {
        return GA_SCREEN_NAME;
    }


    /* Views setup methods */

    private void setupRecyclerView(){
        Context context = getApplicationContext();
        mAdapter = new RecipientListAdapter(context);
        mRvRecipients.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvRecipients.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mRvRecipients.addItemDecoration(dividerItemDecoration);

        // Hidden until the entry field gains focus.
        mRvRecipients.setVisibility(View.GONE);
        mRvRecipients.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getPresenter() != null) {
                    // The adapter position is passed along unchanged; addRecipient later uses it
                    // to drop this row.
                    RecipientListItem item = mAdapter.getItem(position);
                    getPresenter().addRecipient(position, item);
                }
            }
        }));
    }

    // show and update the message counter when user begins typing a message
    private void listenForBodyTextChanges() {
        mEtBody.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates on every edit, even while the counter is still hidden.
                setMessageCounter();
            }

            @Override public void afterTextChanged(Editable s) {
                if(getPresenter() != null){
                    getPresenter().handleBodyText(s.toString());
                }
            }
        });

        mEtBody.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The counter is empty only before it is first set, so it is revealed the first
                // time the body gains or loses focus.
                if (mTvMessageCounter.getText().length() == 0){
                    setVisibleMessageCounter();
                }

            }
        });
    }

    // when showing message counter, need to show and explicitly set content len,
    // as well as hide the spacer views that are used to center/"padd" the subject header.

    private void setVisibleMessageCounter() {
        setMessageCounter();
        mTvMessageCounter.setVisibility(View.VISIBLE);
        mViewMessageSpacer.setVisibility(View.GONE);
        mViewSubjectSpacer.setVisibility(View.GONE);
    }

    private void setMessageCounter(){
        // Counts characters in the body, for example "Hi there" gives "8".
        String contentLengthStr = String.valueOf(mEtBody.getText().length());
        mTvMessageCounter.setText(contentLengthStr);
    }

    private void listenForSubjectTextChanges() {
        mEtSubject.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if(getPresenter() != null){
                    getPresenter().handleSubjectText(s.toString());
                }
            }
        });
    }

    private void listenForRecipientEntry(){
        mToFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping anywhere in the recipients area focuses the entry, and through its focus
                // listener opens the list.
                mEtToEntry.requestFocus();
            }
        });

        mEtToEntry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone decides whether the candidate list is visible.
                if (hasFocus) {
                    showRecipientList();
                } else {
                    hideRecipientList();
                }
            }
        });

        // capture delete so we can allow removing recipients as chips
        mEtToEntry.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                    if (getPresenter() != null){
                        // The presenter's return value decides whether the delete key is consumed;
                        // with no presenter it falls through and returns false.
                        return getPresenter().handleDeleteKeyPressed();
                    }
                }
                // capture back press to hide the recipient list
                else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideRecipientList();
                    return true;
                }

                return false;
            }
        });

        mEtToEntry.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters candidates before the presenter sees the text, which runs in
                // afterTextChanged.
                mAdapter.getFilter().filter(s);
            }

            @Override public void afterTextChanged(Editable s) {
                if (getPresenter() != null){
                    getPresenter().handleToRecipientText(s.toString());
                }
            }
        });

        // move focus to the subject on the "next" IME action
        mEtToEntry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT){
                    // Moving focus takes it off the entry, and its focus listener then hides the
                    // list.
                    mEtSubject.requestFocus();

                    return true;
                }
                return false;
            }
        });
    }

    private void addToFlowLayout(@NonNull RecipientListItem item){
        TextView to = createRecipientTextView(item);
        // Inserting at childCount - 1 keeps the last child at the end; with two chips and three
        // children, the new chip goes to index 2.
        mToFlowLayout.addView(to, mToFlowLayout.getChildCount() - 1);
        mEtToEntry.setText("");
        // A hint of spaces keeps the field's width without showing text; clearing the text above
        // also re-filters and notifies the presenter.
        mEtToEntry.setHint("     ");
        mEtToEntry.setCursorVisible(true);
    }

    private TextView createRecipientTextView(@NonNull final RecipientListItem item){
        final TextView to = new TextView(this);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) Device.convertDpToPixel(5);
        int topBottomMargin = (int) Device.convertDpToPixel(2);
        layoutParams.setMargins(0, topBottomMargin, margin, topBottomMargin);
        to.setLayoutParams(layoutParams);
        to.setPadding(margin, 0, margin, 0);
        to.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        to.setText(item.fullName);
        to.setGravity(Gravity.CENTER_VERTICAL);
        ViewUtils.setBackground(to, ViewUtils.getColoredDrawable(this, R.drawable.rounded_background, mColorContent));
        to.setTextColor(mColorContentInverse);
        // removeRecipient finds this chip by this tag.
        to.setTag(item);

        to.setOnTouchListener(new View.OnTouchListener() {
            // Each chip has its own selection state, toggled on every touch down.
            boolean mSelected = false;

            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int width = to.getWidth();
                    int touchX = (int)event.getX();

                    if (mSelected){
                        // The hit zone is 1.5 icon widths from the right edge, for example a 200px
                        // chip with a 40px icon gives 200 - 40 - 20 = 140, so touches with x above
                        // 140 remove the recipient, and other touches only hide the icon.
                        if (touchX > width - REMOVE_ICON_SIZE - (REMOVE_ICON_SIZE * .5)) {
                            if (getPresenter() != null){
                                getPresenter().removeRecipient(item);
                            }
                        } else {
                            to.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        to.setCompoundDrawablesWithIntrinsicBounds(null, null, mRemoveIcon, null);
                        mToFlowLayout.invalidate();
                    }
                    // Toggles after either branch, so a removal tap or an icon hide both leave the
                    // chip unselected.
                    mSelected = !mSelected;
                }
                // Returning false leaves the event unconsumed, so the chip's other touch handling
                // still runs.
                return false;
            }
        });

        return to;
    }


}
