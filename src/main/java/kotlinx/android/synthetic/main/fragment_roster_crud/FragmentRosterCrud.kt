/*
 * Typed lookups into the roster create and edit fragment's views. Each property is a Fragment
 * extension that calls requireView().findViewById again on every read, so reads fail with
 * IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_roster_crud

import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.brareno.android.app.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_roster_crud.xml,
// for the ids its importing files use.
val Fragment.etJersey: TextInputEditText get() = requireView().findViewById(R.id.etJersey)
/**
 * The TextInputEditText fields and the TextInputLayout wrappers from the til properties are looked
 * up by separate ids. An error set on a layout is shown there, while text is read from the edit
 * field.
 */
val Fragment.etPlayerEmail: TextInputEditText get() = requireView().findViewById(R.id.etPlayerEmail)
val Fragment.etPlayerFirstName: TextInputEditText get() = requireView().findViewById(R.id.etPlayerFirstName)
val Fragment.etPlayerLastName: TextInputEditText get() = requireView().findViewById(R.id.etPlayerLastName)
val Fragment.etPosition: TextInputEditText get() = requireView().findViewById(R.id.etPosition)
val Fragment.llMemberAttributes: LinearLayout get() = requireView().findViewById(R.id.llMemberAttributes)
val Fragment.rowAdminSwitch: LinearLayout get() = requireView().findViewById(R.id.rowAdminSwitch)
/**
 * SwitchMaterial, a CompoundButton, so checked state and listeners are read from this lookup
 * result.
 */
val Fragment.swTeamManager: SwitchMaterial get() = requireView().findViewById(R.id.swTeamManager)
val Fragment.tilPlayerEmail: TextInputLayout get() = requireView().findViewById(R.id.tilPlayerEmail)
val Fragment.tilPlayerFirstName: TextInputLayout get() = requireView().findViewById(R.id.tilPlayerFirstName)
val Fragment.tilPlayerLastName: TextInputLayout get() = requireView().findViewById(R.id.tilPlayerLastName)
val Fragment.tilPosition: TextInputLayout get() = requireView().findViewById(R.id.tilPosition)
/**
 * A ConstraintLayout Group carries no content of its own. Setting visibility on it is applied to
 * the views it references, so hiding it hides those views together.
 */
val Fragment.viewAttributes: Group get() = requireView().findViewById(R.id.viewAttributes)
val Fragment.viewEmailCrud: Group get() = requireView().findViewById(R.id.viewEmailCrud)
