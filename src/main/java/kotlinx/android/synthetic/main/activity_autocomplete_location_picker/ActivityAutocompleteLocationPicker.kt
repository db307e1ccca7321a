/*
 * Typed lookups into the location picker screen's views. Each property is an Activity extension
 * that calls findViewById with its id on every read, so nothing is cached and each read searches
 * the current content view again.
 */
package kotlinx.android.synthetic.main.activity_autocomplete_location_picker

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_autocomplete_location_picker.xml,
// for the ids its importing files use.
val Activity.defaultLocation: LinearLayout get() = findViewById(R.id.defaultLocation)
/**
 * The EditText type is taken from the declared property type, so another view class under this id
 * throws ClassCastException at the read.
 */
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.ivClear: ImageView get() = findViewById(R.id.ivClear)
val Activity.rvSearchResults: RecyclerView get() = findViewById(R.id.rvSearchResults)
val Activity.tbLocationPickerActivity: Toolbar get() = findViewById(R.id.tbLocationPickerActivity)
