package com.brareno.android.app.team.base

import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent

/**
 * Use this view model to react to activity results from [IntentMVVMActivity]s, like
 * started by your views or other view models. To use, first start the activity on the
 * BaseMVVMFragment/IntentMVVMActivity objects provided, not the view model. This will alert this
 * listener to event changes via a single observable.
 *
 * This class contains the observable "event" for the results of the Intent. You will need to observe
 * that in the view/fragment and act on the result.
 *
 * launchLocationPicker(), launchMediaChooser() functions are triggers to Activities opening
 *
 * intentLiveData is the response from any Activity Result
 */
class IntentViewModel: BaseViewModel() {

    /**
     * Receives every result posted by IntentMVVMActivity, including cancellations, so observers
     * must handle each IntentData type.
     */
    val intentLiveData = SingleLiveEvent<IntentData>()

}
