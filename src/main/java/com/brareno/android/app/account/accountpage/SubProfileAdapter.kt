/*
 * Binds rows of sub-profiles, each showing a name, a picture and a guardians line that can be
 * expanded. The expanded state lives in openedItems, keyed by profileId rather than by view, so
 * rebinding a recycled row restores it. Tapping the "more" text expands a row. Tapping the
 * expanded guardians text collapses it, and a tap on a row goes to the listener. Because the set
 * holds nullable ids, all rows whose profileId is null expand and collapse together.
 */
package com.brareno.android.app.account.accountpage

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.views.userprofileview.UserProfileImage

class SubProfileAdapter(clickListener: BaseAdapter.OnItemClickListener<ProfileData>): BaseAdapter<ProfileData, SubProfileAdapter.ViewHolder>() {
    /**
     * Setting this to null stops every click delivery from rows and guardians text.
     */
    var listener: BaseAdapter.OnItemClickListener<ProfileData>? = clickListener
    val openedItems = HashSet<Int?>()

    override fun onBindViewData(viewHolder: SubProfileAdapter.ViewHolder, position: Int, data: ProfileData) {
        val itemView = viewHolder.itemView
        with(itemView) {
            findViewById<TextView>(R.id.tvProfileFullName).text = PersonUtils.getFullName(data.fName, data.lName)
            findViewById<UserProfileImage>(R.id.upiSubProfileImage).setProfileData(data.imageUrl, data.fName, data.lName)
            // A fresh bind always accepts the next row click.
            viewHolder.inClick = false
        }
        setGuardiansInformation(itemView, data)
    }

    fun setGuardiansInformation(itemView: View, data: ProfileData) {
        itemView.findViewById<TextView>(R.id.tvGuardiansMore).text = data.showMoreGuardians
        // When expanded, the full text shows on several lines and the "more" label is blanked. The
        // guardians text becomes clickable, with a ripple background so it can collapse the row;
        // when collapsed, the short single-line text shows and those settings are undone.
        if (openedItems.contains(data.profileId)) {
            itemView.findViewById<TextView>(R.id.tvGuardians).text = data.guardiansInformation
            itemView.findViewById<TextView>(R.id.tvGuardians).isSingleLine = false
            itemView.findViewById<TextView>(R.id.tvGuardiansMore).text = ""
            itemView.findViewById<TextView>(R.id.tvGuardians).isClickable = true
            itemView.findViewById<TextView>(R.id.tvGuardians).isFocusable = true
            val outValue = TypedValue()
            // resolveRefs = true makes outValue.resourceId the drawable resource behind the theme
            // attribute.
            itemView.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            itemView.findViewById<TextView>(R.id.tvGuardians).setBackgroundResource(outValue.resourceId)
        } else {
            itemView.findViewById<TextView>(R.id.tvGuardians).text = data.shortGuardiansInformation
            itemView.findViewById<TextView>(R.id.tvGuardians).isSingleLine = true
            itemView.findViewById<TextView>(R.id.tvGuardiansMore).text = data.showMoreGuardians
            // setOnClickListener makes the view clickable, so this must be reset on each collapsed
            // bind. Without it, the collapsed line would consume taps meant for the row.
            itemView.findViewById<TextView>(R.id.tvGuardians).isClickable = false
            itemView.findViewById<TextView>(R.id.tvGuardians).isFocusable = false
            itemView.findViewById<TextView>(R.id.tvGuardians).background = null
        }
    }

    override fun getViewHolder(itemView: View, viewType: Int): SubProfileAdapter.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.row_subprofile_list_item
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var inClick: Boolean = false

        init {
            with(itemView) {
                setOnClickListener {
                    // Local copy so the null check smart-casts the adapter's items.
                    val items = items
                    if (items != null) {
                        // The listener fires only when inClick is false. The flag is held only
                        // while the listener runs, so a click during that call is ignored.
                        if (!inClick) {
                            inClick = true
                            listener?.onItemClicked(adapterPosition, items[adapterPosition])
                            inClick = false
                        }
                    }
                }

                findViewById<TextView>(R.id.tvGuardians).setOnClickListener {
                    getItem(adapterPosition)?.let {
                        if (openedItems.contains(it.profileId)) {
                            // Only this row's guardians views are updated directly; no adapter
                            // notify is sent.
                            openedItems.remove(it.profileId)
                            setGuardiansInformation(itemView, it)
                        } else {
                            // Reached only if the text is still clickable while its id is absent
                            // from openedItems; the tap is then passed on as a row click.
                            listener?.onItemClicked(adapterPosition, it)
                        }
                    }
                }

                findViewById<TextView>(R.id.tvGuardiansMore).setOnClickListener {
                    getItem(adapterPosition)?.let {
                        // Tapping "more" on a row that is already open does nothing.
                        if (!openedItems.contains(it.profileId)) {
                            openedItems.add(it.profileId)
                            setGuardiansInformation(itemView, it)
                        }
                    }
                }
            }
        }
    }
}
