package com.brareno.android.core.repositories.base

/**
 * Wrapper class which includes metadata associated for a response
 * This metadata includes [ResponseOrigin] which will indicate where the data came from
 * @param value is the data contained in this response
 * @param origin indicates where this data came from
 */
class StoreResponse<out T>(val value: T, val origin: ResponseOrigin)
