/*
 * Binds one FeatureData to a row: title, description, a switch that reflects isEnabled, and a
 * remote icon and label shown only for remote flags. Switch changes the user presses go to the
 * callback the adapter supplies.
 */
package com.brareno.android.featureflag.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.featureflag.R
import com.brareno.android.featureflag.ui.FeatureFlagViewModel.FeatureData
import com.brareno.android.utils.extensions.setVisible

class FeatureFlagViewHolder(
        parent: ViewGroup,
        private val checkedListener: (FeatureData, Boolean) -> Unit
) : ListItemViewHolder<FeatureData>(parent, R.layout.item_featureflag) {

    override fun bindDataToView(feature: FeatureData) = with(this@FeatureFlagViewHolder.itemView) {
        findViewById<TextView>(R.id.tvFeatureFlagTitle).text = feature.name
        findViewById<TextView>(R.id.tvFeatureFlagDescription).text = feature.description
        // On a recycled row, the listener from the previous binding is still attached when
        // isChecked is set, so only the isPressed check below stops it from reporting the old
        // feature.
        findViewById<SwitchCompat>(R.id.swFeatureFlag).isChecked = feature.isEnabled
        // Only user-initiated toggles are reported, not programmatic isChecked updates
        findViewById<SwitchCompat>(R.id.swFeatureFlag).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed)
                // feature is captured when the row is bound, so the callback gets the data the row
                // was last bound with.
                checkedListener(feature, isChecked)
        }

        findViewById<ImageView>(R.id.ivFirebaseIcon).setVisible(feature.isRemote)
        findViewById<TextView>(R.id.tvRemoteConfig).setVisible(feature.isRemote)
    }
}
