package kotlinx.android.synthetic.main.fragment_event_processing_state

import androidx.fragment.app.Fragment
import com.brareno.android.app.R
import com.brareno.android.views.errorstate.ErrorState
import com.brareno.android.views.zerostate.ZeroState

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_event_processing_state.xml,
// for the ids its importing files use.
val Fragment.zsProcessingErrorState: ErrorState get() = requireView().findViewById(R.id.zsProcessingErrorState)
val Fragment.zsProcessingZeroState: ZeroState get() = requireView().findViewById(R.id.zsProcessingZeroState)
