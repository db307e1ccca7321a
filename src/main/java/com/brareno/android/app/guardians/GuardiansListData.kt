/*
 * Holds the mutable display state of one guardian row in a list: identity, contact details with
 * their text colours, and flags for status, resend, invite progress, editing and checking. As a
 * ListItem it builds its id from id and full name, and leaves sameness to the interface's
 * inherited check.
 */
package com.brareno.android.app.guardians

import android.graphics.Color
import com.brareno.android.core.list.ListItem

data class GuardiansListData(
    var id: Int = 0,

    var isOwner: Boolean = false,

    var personaId: Int = 0,

    var userId: Int = 0,

    var status: String = "",

    var imageUrl: String = "",

    var statusVisibility: Boolean = false,

    var resendVisibility: Boolean = false,

    var listenerType: String = "",

    var fullName: String = "",

    var firstName: String = "",

    var lastName: String = "",

    var emailAddress: String = "",

    var emailColor: Int = Color.BLACK,

    var phoneNumber: String = "",

    var phoneNumberColor: Int = Color.BLACK,

    var showInviteProgress: Boolean = false,

    var showContactInfo: Boolean = true,

    var isPendingGuardian: Boolean = false,

    var isSelfPersona: Boolean = false,

    var editMode : Boolean = false,

    var isCheckEnabled : Boolean = false,

    var isChecked : Boolean = false,

) : ListItem {
    override fun isSameItem(item: ListItem?): Boolean {
        // The result always equals the inherited check, with false whenever that check fails.
        if(super.isSameItem(item))return true
        return false
    }

    /**
     * The list id combines id and full name, so guardians that share a full name still get
     * distinct ids.
     */
    override val listItemId: String get() {
        // For example, id 4 with full name "A B" gives "4:A B".
        return "$id:$fullName"
    }
}
