package com.brareno.android.utils.animations

import android.os.Build
import android.transition.Transition
import androidx.annotation.RequiresApi

/**
 * Every callback has an empty default body, so an implementer overrides only the callbacks it
 * needs and the rest do nothing.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
interface TransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        //no-op default implementation
    }

    override fun onTransitionEnd(transition: Transition) {
        //no-op default implementation
    }

    override fun onTransitionCancel(transition: Transition) {
        //no-op default implementation
    }

    override fun onTransitionPause(transition: Transition) {
        //no-op default implementation
    }

    override fun onTransitionResume(transition: Transition) {
        //no-op default implementation
    }
}
