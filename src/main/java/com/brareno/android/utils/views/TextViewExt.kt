package com.brareno.android.utils.views

import android.widget.TextView

/**
 * Extension form of [ViewUtils.isTextEllipsized]: true when the laid-out text's last line is
 * ellipsized.
 */
fun TextView.isTextEllipsized(): Boolean = ViewUtils.isTextEllipsized(this)
