/*
 * Binds one feature flag to a row: title, description, a switch for the runtime value, and, for
 * remote flags only, an icon plus a line stating the remote value with its on/off word coloured.
 * The switch listener is replaced on every bind, so it always reports against the flag currently
 * bound.
 */
package com.brareno.android.core.featureflag.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.brareno.android.core.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setVisible

class FeatureFlagViewHolder(
    parent: ViewGroup,
    private val checkedListener: (FeatureFlagViewModel.FeatureData, Boolean) -> Unit
) : ListItemViewHolder<FeatureFlagViewModel.FeatureData>(
    parent,
    R.layout.item_featureflag
) {

    override fun bindDataToView(feature: FeatureFlagViewModel.FeatureData) {
        with(itemView) {
            findViewById<TextView>(R.id.tvFeatureFlagTitle).text = feature.name
            findViewById<TextView>(R.id.tvFeatureFlagDescription).text = feature.description
            // This runs while the listener from an earlier bind is still attached; the isPressed
            // check below keeps that programmatic change from being reported.
            findViewById<SwitchCompat>(R.id.swFeatureFlag).isChecked = feature.isEnabled
            findViewById<SwitchCompat>(R.id.swFeatureFlag).setOnCheckedChangeListener { compoundButton, isChecked ->
                // Only report changes made by the user, not by binding
                if (compoundButton.isPressed) {
                    checkedListener(feature, isChecked)
                }
            }

            findViewById<View>(R.id.ivFirebaseIcon).setVisible(feature.isRemote)

            findViewById<TextView>(R.id.tvRemoteConfig).apply {
                setVisible(feature.isRemote)
                if (feature.isRemote) {
                    val remoteEnabled = feature.isRemoteEnabled
                    // A null isRemoteEnabled falls through to off, in both the word and the red
                    // colour.
                    val enabledText = if (remoteEnabled == true) "on" else "off"
                    val string = context.getString(R.string.remote_config_override, enabledText)
                    val spannableString = SpannableString(string)
                    val color = if (feature.isRemoteEnabled == true) Color.BLUE else Color.RED
                    // The span covers the last enabledText.length characters, for example the
                    // final 2 for on, so the format string must place the word at the end.
                    spannableString.setSpan(ForegroundColorSpan(color), string.length - enabledText.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    text = spannableString
                }
            }
        }
    }
}
