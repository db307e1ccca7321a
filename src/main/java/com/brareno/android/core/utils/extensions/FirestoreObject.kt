/*
 * The collection listener writes each document's id into implementers.
 */
package com.brareno.android.core.utils.extensions

interface FirestoreObject {
    var id : String
}
