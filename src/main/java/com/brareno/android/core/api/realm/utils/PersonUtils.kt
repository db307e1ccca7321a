package com.brareno.android.core.api.realm.utils

import android.text.TextUtils

object PersonUtils {

    /**
     * Return a concatenated first name and last name seperated by a space. If one name is empty or
     * null, it returns the other
     */
    @JvmStatic
    fun getFullName(firstName: String?, lastName: String?): String? {
        var firstName = firstName
        var lastName = lastName
        if (firstName != null) {
            firstName = firstName.trim()
        }
        if (lastName != null) {
            lastName = lastName.trim()
        }
        var fullname = firstName
        // A blank first name falls back to the trimmed last name, which may itself be null or
        // empty. For example, "  Ann " and " Lee" give "Ann Lee".
        if (TextUtils.isEmpty(firstName)) {
            fullname = lastName
        } else if (!TextUtils.isEmpty(lastName)) {
            fullname = "$fullname $lastName"
        }
        return fullname
    }

}
