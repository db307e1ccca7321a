/*
 * Declares no members, so implementing it adds no methods or behavior.
 */
package com.brareno.android.utils.extensions

interface RealmInteractor
