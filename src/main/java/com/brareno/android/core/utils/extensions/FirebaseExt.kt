/*
 * Bridges Firestore async APIs into coroutines and RxJava. blockUntilComplete suspends until a
 * Task finishes and resumes with the Task itself, so callers check success or failure on the
 * result. The two listener functions register a snapshot listener at once and push each snapshot
 * into a PublishSubject. That subject is exposed as a Flowable that keeps only the latest value
 * under backpressure, and the listener is removed when the stream ends.
 */
package com.brareno.android.core.utils.extensions

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

suspend fun <T> Task<T>.blockUntilComplete(): Task<T>{
    return suspendCoroutine { continuation ->
        addOnCompleteListener {
            // The completion listener fires once, so the continuation is resumed exactly once.
            continuation.resume(it)
        }
    }
}

fun <T : FirestoreObject> CollectionReference.listenToChangesAsFlowable(valueType : KClass<T>) : Flowable<List<T>> {
    val valuePublishSubject = PublishSubject.create<List<T>>()
    val registration = addSnapshotListener { snapshot, exception ->
        if (exception != null) {
            valuePublishSubject.onError(exception)
        }
        // Documents that fail to convert are dropped, and a null snapshot yields an empty list;
        // toObject does not fill the id, so it is copied from the document.
        val items = snapshot?.documents?.map {
            it.toObject(valueType.java)?.apply {
                id = it.id
            }
        }?.filterNotNull() ?: emptyList()
        valuePublishSubject.onNext(items)
    }
    // doFinally runs on completion, error or cancellation, which removes the Firestore
    // registration.
    return valuePublishSubject.toFlowable(BackpressureStrategy.LATEST).doFinally { registration.remove() }
}

fun <T : FirestoreObject> DocumentReference.listenToDocumentChangesAsFlowable(valueType: KClass<T>) : Flowable<T> {
    val valuePublishSubject = PublishSubject.create<T>()
    val registration = addSnapshotListener { snapshot, exception ->
        if (exception != null) {
            valuePublishSubject.onError(exception)
        } else if (snapshot != null) {
            val item = snapshot.toObject(valueType.java)
            if (item != null) {
                valuePublishSubject.onNext(item)
            }
        }
    }

    return valuePublishSubject.toFlowable(BackpressureStrategy.LATEST).doFinally { registration.remove() }
}
