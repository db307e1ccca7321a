/*
 * Hosts the team schedule screen inside a navigation host and passes the team id from the
 * launching intent's "team_id" extra to the code that asks for it. Event details open with
 * startActivityForResult, so their results come back through onActivityResult. From there they are
 * handed to whichever fragment fills the schedule holder, so that fragment can react to its own
 * request codes. The class also gives the schedule the navigation destination ids for creating an
 * event or a game.
 */
package com.brareno.android.app.team.schedule;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.EventDetailActivity;
import com.brareno.android.core.base.BaseNavAppCompatActivity;
import com.brareno.android.core.intent.EventIntent;
import com.brareno.android.core.intent.TeamIntent;
import com.brareno.android.schedule.ui.EventCreateHandler;
import com.brareno.android.schedule.ui.EventDetailHandler;
import com.brareno.android.schedule.ui.ScheduleFragment;

public class TeamScheduleActivity extends BaseNavAppCompatActivity implements EventDetailHandler, EventCreateHandler {

    private String teamId;
    private Fragment mScheduleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_schedule);
        // Stays null when the launching intent has no "team_id" extra, which is why getTeamId is
        // marked Nullable.
        teamId = getIntent().getStringExtra("team_id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TeamScheduleFragment adds the ScheduleFragment to this activity's fragment manager.
        mScheduleFragment = getSupportFragmentManager().findFragmentById(R.id.flScheduleFragmentHolder);
        // With no fragment in the holder the result is not passed on.
        if (mScheduleFragment != null) {
            mScheduleFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void navigateToEvent(@NonNull String teamId, EventIntent.Builder eventIntentBuilder) {
        // Changes the caller's builder in place, so its team intent targets EventDetailActivity
        // for the given team id.
        eventIntentBuilder.setTeamIntent(
                new TeamIntent.Builder().setClass(EventDetailActivity.class)
                                        .setTeamId(teamId)
                                        .build(this)
        );

        // Using the schedule fragment's request code lets that fragment recognise the result once
        // onActivityResult forwards it.
        startActivityForResult(eventIntentBuilder.build(), ScheduleFragment.VIEW_EVENT_DETAIL_REQUEST_CODE);
    }

    // The schedule's create screens (its FAB options and the create requests in the intent).
    @Override
    public int getEventCreateNavDestinationId() {
        return R.id.eventCrudFragment;
    }

    @Override
    public int getGameCreateNavDestinationId() {
        return R.id.gameCrudFragment;
    }

    @Nullable
    String getTeamId() {
        return teamId;
    }

    @Override
    protected int getNavHostId() {
        return R.id.navHostFragment;
    }

    @Override
    protected String getScreenName() {
        return "ignore";
    }
}
