package com.brareno.android.core.list

/**
 * Base class for list events.
 */
open class ListEvent
