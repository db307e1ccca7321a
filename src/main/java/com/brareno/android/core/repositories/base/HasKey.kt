package com.brareno.android.core.repositories.base

/**
 * A cached entity that names its own identity, so a staleness policy can tell which stored rows
 * a fetch still holds.
 */
interface HasKey {
    val key: Any?
}
