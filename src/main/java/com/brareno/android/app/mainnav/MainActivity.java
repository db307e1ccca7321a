/*
 * Runs the app's main screen: a bottom navigation bar whose tabs drive a NavController, with
 * MainPresenter supplying unread-chat and release-notes state through the View callbacks. onCreate
 * builds the tabs first and then routes the launch intent: unauthenticated users go to sign-in and
 * this activity finishes; otherwise the intent is handled as a push packet, a deep link or an
 * external URL, in that order of precedence. onNewIntent applies the same routing. The activity
 * registers with the event bus in onCreate and unregisters in onDestroy.
 */
package com.brareno.android.app.mainnav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.brareno.android.app.R;
import com.brareno.android.app.account.resetpassword.ResetPasswordActivity;
import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.fcm.FcmManager;
import com.brareno.android.app.team.events.EventDetailActivity;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.AppConfig;
import com.brareno.android.core.base.BaseActivity;
import com.brareno.android.core.base.DeepLinkListener;
import com.brareno.android.core.intent.EventIntent;
import com.brareno.android.core.intent.TeamIntent;
import com.brareno.android.core.utils.ExternalUrlUtilsHelper;
import com.brareno.android.schedule.ui.EventDetailHandler;
import com.brareno.android.schedule.ui.ScheduleFragment;
import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.dialog.SNModalDialog;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MainActivity extends BaseActivity implements DeepLinkListener, MainActivityContract.View, EventDetailHandler {

    /**
     * These two URI authorities are matched in onInterceptDeepLink; each one selects a tab.
     */
    private static final String DEEP_LINK_AUTHORITY_ACCOUNT = "account";
    private static final String DEEP_LINK_AUTHORITY_UCSAV = "user_schedule";

    /**
     * When a request with this code returns RESULT_OK, onActivityResult shows the create-success
     * confirmation.
     */
    public static final int REQUEST_INDEPENDENT_TEAM = 50034;

    /**
     * These extras are written by createMainActivityIntent and read back by checkIfPasswordReset.
     */
    private static final String RESET_PASSWORD_KEY = "reset_password";
    private static final String EMAIL_KEY = "email";

    private static final String TAG = "MainActivity";

    // Tabs Menu ID's
    static final int TAB_ACCOUNT_MENU_ID = R.id.accountPageFragment;
    static final int TAB_CHATS_MENU_ID = R.id.chatPageFragment;
    static final int TAB_TEAMLIST_MENU_ID = R.id.myTeamsFragment;
    static final int TAB_SCHEDULE_MENU_ID = R.id.scheduleFragment;

    @BindView(R.id.iv_toolbar_logo) ImageView toolbarLogo;

    private BottomNavigationItemView mAccountMenuItemView;
    private BottomNavigationMenuView mBottomNavigationMenuView;
    private BottomNavigationItemView mChatMenuItemView;

    private SNModalDialog mReleaseNotesDialog;

    private MainPresenter mPresenter;
    private Lazy<FcmManager> fcmManager = KoinJavaComponent.inject(FcmManager.class);

    /**
     * Set by the destination listener to the bar's selected item id. The item listener compares
     * against it so that tapping the current tab does not navigate again.
     */
    private int mPreviousDestinationId;
    /**
     * Starts at 0, so the first call to loadMenuIntoBottomBar with a real menu resource always
     * inflates it.
     */
    private int mPreviousMenuId;

    private NavController navController;

    @Override
    protected String getScreenName() {
        return "ignore";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mPresenter = new MainPresenter(this, mScopeProvider);
        // The tabs are set up first, so that a deep link in the first intent can select its tab.
        setupView();
        handleFirstIntent(getIntent());
        // handleFirstIntent calls finish() for unauthenticated users; returning here skips the
        // Play Services check, the update checks and the password-reset handling.
        if (isFinishing()) {
            return;
        }
        fcmManager.getValue().checkPlayServices(this);
        showNewFeatures();
        checkForUpdates();
        checkIfPasswordReset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        BusProvider.getInstance().unregister(this);
        unregisterUpdateListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();

        mPresenter.getReleaseNotes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_INDEPENDENT_TEAM){
            if(resultCode == RESULT_OK) {
                showConfirm(getString(R.string.independent_crud_create_success));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkForRunningUpdates();
        registerUpdateListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    private void checkIfPasswordReset() {
        Intent intent = getIntent();

        // This reads the activity's launch intent. The reset screen opens only when the flag is
        // true and a non-empty email was passed.
        if (intent.getBooleanExtra(RESET_PASSWORD_KEY, false)) {
            String email = intent.getStringExtra(EMAIL_KEY);

            if (!TextUtils.isEmpty(email)) {
                ResetPasswordActivity.launch(getActivityContext(), "", email);
            }
        }
    }

    @Override
    public void selectTab(@IdRes int id) {
        if (mBottomBar != null) {
            // Setting the selected id also runs the item-selected listener installed in
            // setupBottomNavigation, so selecting a tab here navigates the same way a tap does.
            mBottomBar.setSelectedItemId(id);
        }
    }

    @Override
    public void onInterceptDeepLink(final Uri data) {
        SNLog.v(this, data.toString());
        // For example, a URI with authority "user_schedule" selects the schedule tab. Any other
        // authority, or none, changes nothing.
        if(!TextUtils.isEmpty(data.getAuthority())) {
            String authority = data.getAuthority();
            switch (authority) {
                case DEEP_LINK_AUTHORITY_ACCOUNT:
                    selectTab(TAB_ACCOUNT_MENU_ID);
                    break;
                case DEEP_LINK_AUTHORITY_UCSAV:
                    selectTab(TAB_SCHEDULE_MENU_ID);
                    break;
            }
        }
    }

    @Override
    public void showChatsUnread(boolean show) {
        LayoutInflater inflater = LayoutInflater.from(this);
        int childCount = mChatMenuItemView.getChildCount();
        // A chat item with exactly two children is taken to have no dot, and the dot is added as
        // its last child. With more than two children the last child is removed. Because of this,
        // repeated calls with the same value add or remove at most one dot.
        if (show && childCount == 2) {
            View child = inflater.inflate(R.layout.view_notification_dot, mBottomNavigationMenuView, false);
            mChatMenuItemView.addView(child);
        } else if (!show && childCount > 2) {
            mChatMenuItemView.removeViewAt(childCount - 1);
        }
    }

    @Override
    public void showReleaseNotes(final String releaseNotes) {
        // A new dialog is created on every call and replaces the field, so hideReleaseNotesDialog
        // always dismisses the most recently shown one.
        mReleaseNotesDialog =
                SNModalDialog.Companion.newInstance(R.layout.layout_release_notes_dialog,
                        R.drawable.megaphone, getString(R.string.dialog_release_notes_ok), null);
        mReleaseNotesDialog.setActionListener(new SNModalDialog.SNModalDialogListener() {
            @Override
            public void onAction1() {
                hideReleaseNotesDialog();
            }

            @Override
            public void onAction2() {
            }

            @Override
            public void onInflated(@Nullable View v) {
                if (v != null) {
                    TextView tv = (TextView) v.findViewById(R.id.tvReleaseNotes);
                    // On API 24 and up, the flags overload of Html.fromHtml is used; older
                    // versions only have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(releaseNotes, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tv.setText(Html.fromHtml(releaseNotes));
                    }
                }
            }

            @Override
            public void onClose() {
                hideReleaseNotesDialog();
            }
        });
        mReleaseNotesDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showSFMCContent(Uri uri) {
        ExternalUrlUtilsHelper.INSTANCE.launchChromeCustomTab(this, uri);
    }

    private void showNewFeatures() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents arriving while the activity already exists go through the same routing as the
        // launch intent, including the sign-in redirect.
        handleFirstIntent(intent);
    }

    //region BottomBar

    private void loadMenuIntoBottomBar(@MenuRes int menuRes) {
        // Skips reloading when the same menu is already shown, which would otherwise clear and
        // recreate the item views.
        if(mPreviousMenuId == menuRes) {
            return;
        }
        mPreviousMenuId = menuRes;
        mBottomBar.getMenu().clear();
        mBottomBar.inflateMenu(menuRes);
        // Inflating the menu recreates the item views, so the cached chat view must be looked up
        // again after every reload.
        initChatMenuItemView();

        AppConfig appConfig = KoinJavaComponent.get(AppConfig.class);

        // The long-press shortcuts to the flags and logs settings are wired only when AppConfig
        // reports a non-release build.
        if(!appConfig.isRelease()) {
            setupLongClickListenersForHiddenStuff();
        }
    }

    private void handleFirstIntent(Intent intent) {
        // check if authenticated
        if (!Api.getInstance().isAuthenticated()) {
            // The original intent is handed to sign-in, and the intent handling below is skipped.
            SignInActivity.launch(this, intent);
            finish();
            return;
        }

        if (intent != null) {
            // Push extras take precedence over a VIEW action, and a VIEW action takes precedence
            // over the sfmc_url_extra URL. A null intent falls back to the stored mDeepLink string
            // instead.
            if (intent.hasExtra("push")) {
                mPresenter.processPushPacket(intent);
            } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                handleDeepLink(intent, this);
            } else if (intent.hasExtra("sfmc_url_extra")) {
                showSFMCContent(Uri.parse(intent.getStringExtra("sfmc_url_extra")));
            }
        } else {
            if (mDeepLink != null) {
                onInterceptDeepLink(Uri.parse(mDeepLink));
            }
        }
    }

    private void setupView() {
        setupBottomNavigation();
        setToolbarLogo(null);
    }

    private void setupBottomNavigation() {
        setBottomBarVisibility(true);
        // The menu must be inflated before setupWithNavController binds the bar's items to the
        // controller.
        loadMenuIntoBottomBar(R.menu.menu_bottom_navigation);

        navController = Navigation.findNavController(this, R.id.fragment_container);
        NavigationUI.setupWithNavController(mBottomBar, navController);
        // This listener replaces the item-selected listener that setupWithNavController installed,
        // so every tab change goes through the code below. Returning true keeps the tapped item
        // shown as selected.
        mBottomBar.setOnNavigationItemSelectedListener(item -> {
            int selectedId = item.getItemId();
            if (selectedId != TAB_TEAMLIST_MENU_ID) {
                // Hide the FAB outside the team list tab
                mFloatingActionButton.setVisibility(View.GONE);
            }
            // For example, tapping the schedule tab while it is already the recorded destination
            // performs no navigation and leaves the headers and progress indicator as they are.
            if (mPreviousDestinationId != selectedId) {

                setSecondHeaderVisibility(false);
                setMainToolbarScrollable(false);

                // Navigation failures are ignored
                try {
                    navController.navigate(selectedId);
                } catch (Exception e) {
                }

                hideProgressIndicator();
            }

            return true;
        });
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // Records the bar's selected item id rather than destination.getId(), because the item
            // listener compares against menu ids.
            mPreviousDestinationId = mBottomBar.getSelectedItemId();
        });
    }


    private void hideReleaseNotesDialog() {
        // Dismissing after the activity is finishing or destroyed is skipped.
        if (!isFinishing() && !isDestroyed()) {
            mReleaseNotesDialog.dismiss();
        }
    }

    @Override
    public void navigateToEvent(String teamId, EventIntent.Builder builder) {
        TeamIntent.Builder teamIntentBuilder = new TeamIntent.Builder()
                .setClass(EventDetailActivity.class)
                .setTeamId(teamId);
        builder.setTeamIntent(teamIntentBuilder.build(this));
        // The result is tagged with the schedule fragment's request code.
        startActivityForResult(builder.build(), ScheduleFragment.VIEW_EVENT_DETAIL_REQUEST_CODE);
    }

    private void initChatMenuItemView() {
        // This depends on the view layout: child 0 of the bar is its menu view, and item index 2
        // is the third menu entry, which is used as the chat tab.
        mBottomNavigationMenuView = (BottomNavigationMenuView) mBottomBar.getChildAt(0);
        mChatMenuItemView = (BottomNavigationItemView) mBottomNavigationMenuView.getChildAt(2);
    }

    private void setupLongClickListenersForHiddenStuff() {
        // Item index 3 is the fourth menu entry. setupLongClickListenersForHiddenStuff runs after
        // initChatMenuItemView, so mBottomNavigationMenuView is already set.
        mAccountMenuItemView = (BottomNavigationItemView) mBottomNavigationMenuView.getChildAt(3);
        mAccountMenuItemView.setOnLongClickListener(flagsLogsListener("ForFlags"));
        toolbarLogo.setOnLongClickListener(flagsLogsListener("ForLogs"));
    }

    /**
     * The Intent serves only to build a Bundle holding key=true for the settings destination.
     * Returning false leaves the long click unconsumed.
     */
    private View.OnLongClickListener flagsLogsListener(final String key) {
        return view -> {
            Intent intent = new Intent();
            intent.putExtra(key, true);
            navController.navigate(R.id.accountSettingsActivityForFlagsLogs, intent.getExtras());
            return false;
        };
    }

    public static Intent createMainActivityIntent(Context context, boolean resetPassword, String email) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(RESET_PASSWORD_KEY, resetPassword);

        if (resetPassword && !TextUtils.isEmpty(email)) {
            intent.putExtra(EMAIL_KEY, email);
            SNLog.v(TAG, "password reset requested for email " + email);
        }

        // NEW_TASK together with CLEAR_TASK clears the existing task, so this activity starts as
        // its new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    //endregion

}
