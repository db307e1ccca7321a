/*
 * Holds a floating action button's visibility, its icon, an optional click action and optional
 * menu entries.
 */
package com.brareno.android.views.floatingactionbutton

import android.view.View
import androidx.annotation.DrawableRes

data class FabData(
    val visible: Boolean,
    @DrawableRes val primaryIcon: Int,
    val primaryAction: View.OnClickListener? = null,
    val menuItems: List<FabMenuItem>? = null
)
