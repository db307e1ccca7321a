// Stand-in for the Kotlin extension of firebase-firestore-ktx (not served here): `Firebase.firestore`.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
