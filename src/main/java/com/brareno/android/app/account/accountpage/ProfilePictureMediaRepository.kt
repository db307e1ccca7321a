/*
 * Declares uploads of a picture from a Uri, for a user profile or a roster member, each giving one
 * RxJava Single result.
 */
package com.brareno.android.app.account.accountpage

import android.net.Uri
import com.brareno.android.core.api.realm.models.v2.ThumbnailSet
import com.brareno.android.core.api.realm.models.v2.UserProfile
import io.reactivex.Single

interface ProfilePictureMediaRepository {
    fun uploadUserProfilePicture(userProfileId: Int, imageUri: Uri): Single<UserProfile>
    fun uploadRosterMemberProfilePicture(memberId: String, imageUri: Uri, nginTeamOrgId: Int?): Single<ThumbnailSet>
}
