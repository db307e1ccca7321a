package kotlinx.android.synthetic.main.activity_image_viewer

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.brareno.android.app.R
import com.brareno.android.core.base.imageviewer.BaseImageViewerPager

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_image_viewer.xml,
// for the ids its importing files use.
val Activity.tbImageViewer: Toolbar get() = findViewById(R.id.tbImageViewer)
val Activity.vpImageFragments: BaseImageViewerPager get() = findViewById(R.id.vpImageFragments)
