package com.brareno.android.views.scrollingtablelayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback for binding fixed column item data to a view
 */
public interface OnBindFixedColumnListener
{
	/**
	 * Interface for clients to bind views in the fixed column
	 *
	 * @param view       view to bind data to
	 * @param objectData (optional) object data for binding
	 */
	void onBindFixedColumnView(@NonNull View view, @Nullable Object objectData);
}
