/*
 * Typed lookups into the account page fragment's views. Each property is a Fragment extension that
 * calls requireView() and then findViewById on every read, so the search covers only this
 * fragment's own view tree and is repeated each time.
 */
package kotlinx.android.synthetic.main.fragment_account_page

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.views.UserDetailView
import com.brareno.android.views.userprofileview.UserProfileImage

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_account_page.xml,
// for the ids its importing files use.
val Fragment.ivTakePhoto: ImageView get() = requireView().findViewById(R.id.ivTakePhoto)
/**
 * requireView() throws IllegalStateException while the fragment has no view, that is, before
 * onCreateView returns or after onDestroyView. Read these only between those points.
 */
val Fragment.ivUserProfileImage: UserProfileImage get() = requireView().findViewById(R.id.ivUserProfileImage)
val Fragment.mbUserEdit: TextView get() = requireView().findViewById(R.id.mbUserEdit)
val Fragment.rvSubProfiles: RecyclerView get() = requireView().findViewById(R.id.rvSubProfiles)
val Fragment.svAccountPage: NestedScrollView get() = requireView().findViewById(R.id.svAccountPage)
val Fragment.tvHouseHoldInfoLabel: TextView get() = requireView().findViewById(R.id.tvHouseHoldInfoLabel)
val Fragment.tvUserFullName: TextView get() = requireView().findViewById(R.id.tvUserFullName)
val Fragment.udvUserData: UserDetailView get() = requireView().findViewById(R.id.udvUserData)
