/*
 * Reads a user's channel membership from Firebase Realtime Database and checks a user model's
 * roster flags. loadUserChannels makes one single-value read at the path built by getUserPath. It
 * keeps each channel whose nested flag map holds a true value and passes the resulting list to the
 * caller's callback.
 */
package com.brareno.android.app.messaging.utils

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.utils.logging.SNLog
import java.util.Locale

class ChannelUserUtils {

    companion object {

        private val TAG: String = ChannelUserUtils::class.java.simpleName

        @JvmStatic
        fun isUserRostered(user: User): Boolean {
            // Returns true as soon as any roster entry is true. A null map, an empty map or
            // all-false values give false; for example {a=false, b=true} gives true.
            user.rosterPersonaIds?.entries?.forEach { entry ->
                if (entry.value) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun loadUserChannels(userUuid: String?, subscriber: (ArrayList<String>) -> Unit) {
            // Both a uuid and a signed-in Firebase user are required. Without either, no read is
            // made and the callback receives an empty list straight away.
            if (userUuid == null || FirebaseAuth.getInstance().currentUser == null) {
                SNLog.w(TAG, "firebase user is null")
                subscriber.invoke(ArrayList<String>())
                return
            }
            val channelUserReference = object : TimeoutValueEventListener() {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    super.onDataChange(dataSnapshot)
                    SNLog.v(TAG, "loadUserChannels: $dataSnapshot")
                    val channelUuIds: ArrayList<String> = ArrayList()
                    // The snapshot value is treated as a map from channel uuid to flag map, and a
                    // null value leaves the list empty. For example {c1={x=false, y=true},
                    // c2={x=false}} yields [c1], and list order follows the map's iteration order.
                    val uuidMap = dataSnapshot.value as HashMap<String, HashMap<String, Boolean>>?
                    uuidMap?.let {
                        for ((channelUuid, value) in it) {
                            // a channel is kept once any of its flags is set
                            for ((_, isAdHocChannel) in value) {
                                if (isAdHocChannel) {
                                    channelUuIds.add(channelUuid)
                                    break
                                }
                            }
                        }
                    }
                    subscriber.invoke(channelUuIds)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    super.onCancelled(databaseError)
                    // A cancelled read still hands the callback an empty list, and this happens
                    // before the error is logged.
                    subscriber.invoke(ArrayList<String>())
                    SNLog.e(
                        TAG, "loadUserChannels:onCancelled. userUuid: " + userUuid
                            .plus(
                                "; currentUser: " +
                                    FirebaseAuth.getInstance().uid
                            ), databaseError.toException()
                    )
                }
            }
            channelUserReference.startTimeoutCheck(60000L, true)
            FirebaseDatabase.getInstance().reference.child(getUserPath(userUuid)).addListenerForSingleValueEvent(channelUserReference)
        }

        @JvmStatic
        fun getUserPath(userUuid: String): String {
            // For example, uuid abc gives /users/abc/channels.
            return String.format(Locale.ROOT, "/users/%s/channels", userUuid)
        }
    }
}
