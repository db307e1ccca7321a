/*
 * Presenter for the team chat settings screen, built on BaseTeamPresenter. Each onTeamLoaded sends
 * team data to the fragment. Only the first one subscribes to the channel's active member count
 * and reads its mute state. Mute requests go to FcmChatChannelManager, and onStop stops
 * ChannelMembersManager.
 */
package com.brareno.android.app.messaging.chat.settings;

import androidx.annotation.NonNull;

import com.brareno.android.app.fcm.FcmChatChannelManager;
import com.brareno.android.app.messaging.utils.ChannelMembersManager;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public class TeamChatSettingsPresenter extends BaseTeamPresenter implements ITeamChatSettingsContract.Presenter {
    public static final String TAG = TeamChatSettingsPresenter.class.getSimpleName();

    /**
     * Resolved from Koin on the first getValue call, not at construction.
     */
    private final Lazy<FcmChatChannelManager> chatChannelManager = KoinJavaComponent.inject(FcmChatChannelManager.class);
    private String mChannelId;
    /**
     * Set after the first onTeamLoaded, so the member count subscription and the mute lookup
     * happen once per presenter.
     */
    private boolean mChannelMembersSubscribed;

    public TeamChatSettingsPresenter(@NonNull BaseTeamContract.View view, @NonNull String channelId) {
        super(view, true, false);
        mChannelId = channelId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ChannelMembersManager.INSTANCE.onStop();
    }

    @Override
    protected void onTeamLoaded() {
        TeamChatSettingsFragment teamChatFragment = getChatView();
        if (teamChatFragment != null) {
            teamChatFragment.setTeamData(getTeam());
        }
        if (!mChannelMembersSubscribed) {
            // Subscribe to active members count for the channel
            ChannelMembersManager.INSTANCE.getActiveMembersCount(mChannelId, getNginTeamInstanceId(), mMembersCountSubscriber);
            initMuteSwitch();
            mChannelMembersSubscribed = true;
        }
    }

    private void initMuteSwitch() {
        // The callback may arrive after the view is gone, so it checks getChatView first. It
        // returns Unit.INSTANCE because the callback is a Kotlin function.
        chatChannelManager.getValue().isChannelMuted(mChannelId, isMuted -> {
            if (getChatView() != null) {
                getChatView().setMuteSwitch(isMuted);
            }
            return Unit.INSTANCE;
        });
    }

    private TeamChatSettingsFragment getChatView() {
        // The base view must be a TeamChatSettingsFragment; the cast fails for any other view.
        return (TeamChatSettingsFragment) getView();
    }

    /**
     * Receives each member count and passes it to the view, or drops it while the view is null.
     */
    private Consumer<Integer> mMembersCountSubscriber = integer -> {
        if (getChatView() == null) {
            return;
        }
        getChatView().setRosterMembers(integer);
    };

    @Override
    public void muteChannel(boolean mute) {
        SNLog.v(TAG, "muteChannel " + mute + ", channelId = " + mChannelId);
        chatChannelManager.getValue().muteChannelIgnoreResponse(mChannelId, mute);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.get().getKoin();
    }
}
