/*
 * Defines the contract between the guardian list screen and its presenter. The view side can
 * replace one row's data at a given position. The presenter receives edit, resend and selection
 * events; selectGuardian returns whether the selection was accepted, and the adapter reverts a
 * checkbox toggle when it is not. Default email and phone handlers open an external email or dial
 * action through ExternalUrlUtils.
 */
package com.brareno.android.app.guardians

import android.content.Context

import com.brareno.android.utils.url.ExternalUrlUtils

interface GuardiansListContract {

    companion object {
        /**
         * Compared against the phone string's length, so spaces or other formatting characters
         * count toward it.
         */
        const val minNumDigits = 8
    }

    interface View {
        fun replaceGuardianData(guardian: GuardiansListData, itemPosition: Int)
    }

    interface Presenter {
        fun onEditGuardians(guardian: GuardiansListData)
        fun onResendInvite(guardian: GuardiansListData, itemPosition: Int)
        fun isSelectedGuardian(guardian: GuardiansListData): Boolean
        fun selectGuardian(guardian: GuardiansListData): Boolean

        fun emailClicked(context: Context, guardian: GuardiansListData) {
            guardian.let {
                ExternalUrlUtils.launchEmailTo(
                    context,
                    guardian.emailAddress
                )
            }
        }

        fun phoneClicked(context: Context, guardian: GuardiansListData) {
            guardian.apply {
                // Example: "1234567" has length 7, so the method returns without launching a call.
                if (guardian.phoneNumber.length < minNumDigits) {
                    return
                }
                ExternalUrlUtils.launchPhonecallTo(context, guardian.phoneNumber)
            }
        }
    }
}
