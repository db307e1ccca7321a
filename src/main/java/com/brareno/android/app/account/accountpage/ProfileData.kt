/*
 * Holds one profile's details in a data class whose var fields let a screen change names, birth
 * date, gender, phones and emails in place. equals and hashCode are overridden because a data
 * class otherwise compares arrays by reference. Both methods read the same eight fields, so equal
 * objects hash equally.
 */
package com.brareno.android.app.account.accountpage

import org.threeten.bp.LocalDate

data class ProfileData(val profileId: Int = 0,
                       var fName: String = "",
                       var lName: String = "",
                       val imageUrl: String = "",
                       var dateOfBirth: String = "",
                       var birthDate: LocalDate? = null,
                       var gender: String = "",
                       var phoneNumber: Array<String> = arrayOf(),
                       var emailAddress: Array<String> = arrayOf(),
                       var shortGuardiansInformation: String = "",
                       var guardiansInformation: String = "",
                       var showMoreGuardians: String = "") {

    // Arrays are compared by content; birthDate and the guardian texts are not part of equality.
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself without checking fields.
        if (this === other) return true
        // Requires the exact class, so a null or a subclass instance never matches.
        if (javaClass != other?.javaClass) return false

        other as ProfileData

        if (profileId != other.profileId) return false
        if (fName != other.fName) return false
        if (lName != other.lName) return false
        if (imageUrl != other.imageUrl) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (gender != other.gender) return false
        // Order counts: ["a","b"] and ["b","a"] are not equal.
        if (!phoneNumber.contentEquals(other.phoneNumber)) return false
        if (!emailAddress.contentEquals(other.emailAddress)) return false

        return true
    }

    /**
     * Must use exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        // Starts from profileId and multiplies by 31 before each field; profileId 2 with an empty
        // fName gives 31*2+0 = 62. Int overflow wraps silently. Changing a var field changes the
        // result.
        var result = profileId
        result = 31 * result + fName.hashCode()
        result = 31 * result + lName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + phoneNumber.contentHashCode()
        result = 31 * result + emailAddress.contentHashCode()
        return result
    }
}
