/*
 * Supplies the navigation actions that lead away from the account settings screen. Each static
 * factory wraps one action ID from R.id in an ActionOnlyNavDirections, which carries no arguments,
 * ready to hand to a NavController.
 */
package com.brareno.android.app.account.accountpage.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

public class AccountSettingsFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private AccountSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToGeneralNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_generalNotificationsFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToTeamNotificationSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_teamNotificationSettingsFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToFeatureFlagFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_featureFlagFragment);
  }

  /**
   * Unlike the other three factories, this action ID does not carry the settings fragment's name;
   * like them, it takes no arguments.
   */
  @NonNull
  public static NavDirections actionToLogs() {
    return new ActionOnlyNavDirections(R.id.action_to_logs);
  }
}
