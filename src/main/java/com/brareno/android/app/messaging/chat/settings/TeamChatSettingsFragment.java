/*
 * Settings screen for one team chat channel. It shows the team logo and name, a mute switch, and
 * buttons that open the members list or the gallery in the host activity. The fragment reads the
 * channel id from its arguments and gets its presenter from Koin, with itself and that id as
 * parameters. It binds views with ButterKnife and forwards start, stop and destroy to the
 * presenter. The presenter sends team data, member count and mute state back through the view
 * methods, and the user's taps on the switch go to the presenter as mute requests.
 */
package com.brareno.android.app.messaging.chat.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.TeamChatActivity;
import com.brareno.android.app.messaging.utils.ChatAnalyticsUtils;
import com.brareno.android.app.team.base.BaseTeamFragment;
import com.brareno.android.core.api.realm.models.v3.Team;
import com.brareno.android.core.api.realm.utils.TeamModelUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.bezelimageview.BezelImageView;
import com.brareno.android.views.team.TSTeamLogoUtils;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class TeamChatSettingsFragment extends BaseTeamFragment implements ITeamChatSettingsContract.View {
    public static final String TAG = TeamChatSettingsFragment.class.getSimpleName();
    private static final String EXTRA_TEAM_ID = "team_id";
    private static final String EXTRA_CHANNEL_ID = "extra_channel_id";

    /**
     * Set in onCreate and cleared in onDestroy; the lifecycle methods check it for null before
     * using it.
     */
    ITeamChatSettingsContract.Presenter mPresenter;

    @BindView(R.id.biv_team_logo)
    BezelImageView mBivTeamLogo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.switch_mute)
    Switch mMuteSwitch;
    @BindView(R.id.tv_members)
    TextView mTvMembers;
    @BindView(R.id.tv_gallery)
    TextView mTvGallery;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;

    private String mChannelId;
    private Unbinder mUnbinder;
    private boolean mIgnoreMuteChange;

    public static TeamChatSettingsFragment newInstance(@NonNull String channelId) {
        TeamChatSettingsFragment fragment = new TeamChatSettingsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mChannelId stays null and the presenter is built with a null channel
        // id.
        if (getArguments() != null) {
            mChannelId = getArguments().getString(EXTRA_CHANNEL_ID);
        }
        // Must run after mChannelId is read, because the presenter is built with the id as a
        // parameter.
        injectPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_settings, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bindings. initViews needs the
        // bound views, so it runs after bind.
        mUnbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void injectPresenter() {
        // The lambda supplies the parameters lazily, so this fragment and the current mChannelId
        // reach the presenter's Koin definition when it is resolved.
        mPresenter = KoinJavaComponent.get(ITeamChatSettingsContract.Presenter.class, null, () -> {
            return DefinitionParametersKt.parametersOf(this, mChannelId);
        });
    }

    private void initViews() {
        // This listener also fires when setMuteSwitch changes the state in code; those changes are
        // ignored so only user taps are handled.
        mMuteSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            if (mIgnoreMuteChange) {
                return;
            }
            ChatAnalyticsUtils.settingsMuteEvent(isChecked);
            mPresenter.muteChannel(isChecked);
        });
        // Both buttons cast the host activity to TeamChatActivity, so this fragment must be shown
        // inside that activity.
        mTvGallery.setOnClickListener(v -> {
            SNLog.v(TAG, "mTvGallery click");
            ChatAnalyticsUtils.settingsGalleryEvent();
            ((TeamChatActivity)getActivity()).showChatGallery();
        });
        mTvMembers.setOnClickListener(v -> {
            SNLog.v(TAG, "mTvMembers click");
            ChatAnalyticsUtils.settingsMembersEvent();
            ((TeamChatActivity)getActivity()).showMembersList();
        });
        // Empty listener so the root consumes clicks
        mClRoot.setOnClickListener(v -> {
        });
    }

    @Override
    public void setMuteSwitch(boolean isMuted) {
        // setChecked triggers the listener only when the state actually changes; the flag makes the
        // listener ignore that change, so no mute event is logged and muteChannel is not called.
        mIgnoreMuteChange = true;
        mMuteSwitch.setChecked(isMuted);
        mIgnoreMuteChange = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null before views are bound or after an earlier unbind. Unbinding twice would throw, so
        // the field is cleared after use.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Dropping the reference makes the null checks in onStart and onStop skip their calls from
        // here on.
        mPresenter = null;
    }

    @Override
    public void setTeamData(Team team) {
        TSTeamLogoUtils.INSTANCE.showTeamLogo(mBivTeamLogo,
            team.getTeamLogo(),
            TeamModelUtils.getTeamColor(team.getPrimary_color()),
            team.getSport());
        // The team name fills the placeholder in the settings title string.
        mTvTitle.setText(getString(R.string.team_chat_settings_title, team.getName()));
    }

    @Override
    public void setRosterMembers(int count) {
        // count picks the plural form and also fills in the number; in English, 1 uses the
        // singular string and 5 uses the plural one with 5 in it.
        String membersBtnText = getResources().getQuantityString(R.plurals.team_chat_settings_members, count, count);
        mTvMembers.setText(membersBtnText);
    }
}
