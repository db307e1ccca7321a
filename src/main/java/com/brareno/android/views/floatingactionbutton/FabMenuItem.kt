/*
 * One floating action button menu entry: an icon, a title and its click action.
 */
package com.brareno.android.views.floatingactionbutton

import android.view.View
import androidx.annotation.DrawableRes

data class FabMenuItem(
    @DrawableRes val optionIcon: Int,
    val optionTitle: String,
    val optionAction: View.OnClickListener
)
