/*
 * Exposes remote config values for ads and default button and progress bar styling, each read
 * through the injected RemoteConfigManager with a default used as the fallback.
 */
package com.brareno.android.app.launch

import com.brareno.android.core.utils.managers.RemoteConfigManager

import org.koin.core.KoinComponent
import org.koin.core.inject

object FirebaseRCValues : KoinComponent {

  private val manager: RemoteConfigManager by inject()

  /**
   * Every val with an initializer is read once, when the object is first accessed, so it keeps
   * that value afterwards, and Koin must already be started because reading it resolves the
   * manager.
   */
  val popupEnabled: Boolean = manager.getBool("enableAdPage", true)

  val minimumAppVersionSupported: String = manager.getString("minAppSupportedVersion", "6.5.6")

  val adUnitID: String = manager.getString("adUnitId", "/5727661/Mobile/SE_Interstitial")

  val defaultButtonPrimaryColor: String = manager.getString("defaultButtonPrimaryColorHex", "#000000")

  val defaultButtonLabelColor: String = manager.getString("defaultButtonLabelColorHex", "#FFFFFF")

  val defaultProgressBarColor: String = manager.getString("defaultProgressBarColorHex", "#FF0000")

  val enableAdInterval: Boolean = manager.getBool("enableAdInterval", true)

  val adIntervalInHours: Long = manager.getLong("adIntervalInHours", 24)

  // Read on every access; values outside 1..5 fall back to 3 seconds
  val adDurationInSeconds: Long
    get() = manager.getLong("adDurationInSeconds", 3).let {
      // For example, a remote value of 4 is returned unchanged, while 0 or 7 becomes 3.
      if (it in 1..5) {
        it
      } else {
        3
      }
    }

  val defaultButtonText: String = manager.getString("defaultButtonText", "SKIP")

  val allowAdVariablesOverride: Boolean = manager.getBool("allowAdVariablesOverride", true)

  private const val MAX_DURATION = 5

}
