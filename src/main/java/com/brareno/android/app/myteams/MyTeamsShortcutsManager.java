/*
 * Publishes launcher dynamic shortcuts, one per team, each opening TeamActivity for that team.
 * createDynamicShortcuts sorts the teams and loads a 192×192 logo bitmap for each of the first N
 * through Glide, using a sport placeholder when loading fails. It collects the resulting
 * ShortcutInfo objects in a shared list, and when the list reaches N it replaces all existing
 * dynamic shortcuts at once. N is the smaller of the team count and the system's per-activity
 * shortcut limit. An empty team list or clear() removes every dynamic shortcut, and clear()
 * carries its own API 25 check.
 */
package com.brareno.android.app.myteams;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brareno.android.app.R;
import com.brareno.android.app.BrareNoApplication;
import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.utils.teams.TeamListExtensions;
import com.brareno.android.core.api.realm.models.v3.MyTeam;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.team.TSTeamLogoUtils;

import java.util.ArrayList;
import java.util.List;

public final class MyTeamsShortcutsManager {

  private MyTeamsShortcutsManager() {
  }

  @RequiresApi(api = Build.VERSION_CODES.N_MR1)
  private static ShortcutInfo createShortcutInfo(Bitmap teamLogoBitmap, MyTeam team, int rank) {
    Intent intent = new Intent(BrareNoApplication.sContext, TeamActivity.class);
    intent.putExtra("team_id", team.getId());
    intent.setAction(Intent.ACTION_VIEW);
    return new ShortcutInfo.Builder(BrareNoApplication.sContext, team.getId())
        .setShortLabel(team.getName() + "")
        .setLongLabel("Team " + team.getName())
        .setIcon(Icon.createWithBitmap(teamLogoBitmap))
        .setIntent(intent)
        .setRank(rank)
        .build();
  }

  @RequiresApi(api = Build.VERSION_CODES.N_MR1)
  static void removeAllAppShortcuts() {
    ShortcutManager shortcutManager = BrareNoApplication.sContext.getSystemService(ShortcutManager.class);
    if (shortcutManager != null) {
      shortcutManager.removeAllDynamicShortcuts();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.N_MR1)
  static void createDynamicShortcuts(List<MyTeam> myTeams) {
    // With no teams, shortcuts left from an earlier call are removed rather than left in place.
    if (myTeams.isEmpty()) {
      removeAllAppShortcuts();
      return;
    }
    ShortcutManager shortcutManager = BrareNoApplication.sContext.getSystemService(ShortcutManager.class);
    if (shortcutManager == null) {
      return;
    }
    int maxShortcuts = shortcutManager.getMaxShortcutCountPerActivity();
    // Example: a limit of 5 with 3 teams gives 3, and a limit of 5 with 8 teams gives 5, with the
    // loop below stopping after the fifth logo request.
    int numShortcuts = Math.min(maxShortcuts, myTeams.size());
    final ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();

    int i = 0;
    // Logo loads finish asynchronously, so shortcuts enter the list in completion order, but each
    // keeps the 1-based rank fixed here from its sorted position.
    for (final MyTeam team : TeamListExtensions.sort(myTeams)) {
      final int rank = i + 1;
      getTeamLogo(team, new ApiSingleObserver<Bitmap>() {
        @RequiresApi(api = Build.VERSION_CODES.N_MR1)
        @Override public void onSuccess(@NonNull Bitmap bitmap) {
          shortcutInfos.add(createShortcutInfo(bitmap, team, rank));
          // Shortcuts are published as one batch only after all N results have arrived.
          if (shortcutInfos.size() == numShortcuts) {
            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.addDynamicShortcuts(shortcutInfos);
          }
        }

        @Override
        public void onError(@NonNull Throwable e) {
          // Errors are ignored.
        }
      });
      i++;
      // Stops requesting logos at the system limit, so the number of requests matches
      // numShortcuts.
      if (maxShortcuts == i) {
        break;
      }
    }
  }

  /**
   * Always answers through onSuccess, with either the loaded thumbnail or a placeholder bitmap for
   * the team's sport when loading fails. A null thumbnail URL is replaced by an empty string
   * before loading.
   */
  private static void getTeamLogo(@NonNull final MyTeam team, final ApiSingleObserver<Bitmap> subscriber) {
    final Drawable teamLogoPlaceholderDrawable = ViewUtils.getDrawableFromVectorDrawable(BrareNoApplication.sContext,
        R.drawable.team_flag_circle);
    String resourceToLoad = team.getTeamThumbnail() != null ? team.getTeamThumbnail() : "";
    RequestOptions options = new RequestOptions().placeholder(teamLogoPlaceholderDrawable);
    Glide.with(BrareNoApplication.sContext)
        .asBitmap()
        .load(resourceToLoad)
        .apply(options)
        .into(new SimpleTarget<Bitmap>(192, 192) {
          @RequiresApi(api = Build.VERSION_CODES.M)
          @Override public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
            subscriber.onSuccess(resource);
          }

          @RequiresApi(api = Build.VERSION_CODES.M)
          @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Bitmap placeholderBitmap = TSTeamLogoUtils.INSTANCE.getTeamPlaceholderBitmap(BrareNoApplication.sContext, team.getSport());
            subscriber.onSuccess(placeholderBitmap);
          }
        });
  }

  /**
   * The version guard lets this be called on any release; below API 25 it does nothing.
   */
  public static void clear() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      MyTeamsShortcutsManager.removeAllAppShortcuts();
    }
  }
}
