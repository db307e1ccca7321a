/*
 * Screen where the user picks how to subscribe to a team's or their own schedule as an iCal feed,
 * then confirms with the menu's done button. The activity only wires views to
 * ShareScheduleViewModel: radio choices are pushed into it, its LiveData drive the title, text,
 * progress, toasts, errors and launched intents, and the done action calls its onShare. The view
 * model must be created before any radio button is checked, because the check listener reads it.
 */
package com.brareno.android.schedule.share

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.schedule.R
import com.brareno.android.utils.extensions.setVisible
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ShareScheduleActivity : BaseActivity() {

    lateinit var viewModel: ShareScheduleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_schedule)

        // Without an intent, nothing below runs: no listener, view model or observers are set up.
        val intent = intent ?: return

        // The listener is registered before the default radio is checked below, so that
        // programmatic check also fires it and sends the initial calendar type to the view model.
        setupViews()

        // A missing extra gives null, which the view model treats as a subscription for the
        // signed-in user rather than a team.
        val teamId = if (intent.hasExtra(TEAM_ID)) intent.getStringExtra(TEAM_ID) else null
        // Koin passes teamId on to the ShareScheduleViewModel constructor.
        viewModel = getViewModel { parametersOf(teamId) }
        // The device option is shown only when some installed app can open the webcal link;
        // otherwise Google Calendar becomes the default.
        if (viewModel.systemSupportsWebcal(this)) {
            findViewById<RadioButton>(R.id.rbDeviceCalendar).setVisible(true)
            findViewById<RadioButton>(R.id.rbDeviceCalendar).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.rbDeviceCalendar).setVisible(false)
            findViewById<RadioButton>(R.id.rbGoogleCalendar).isChecked = true
        }

        bindViews()
    }

    private fun setupViews() {
        findViewById<RadioGroup>(R.id.rgSelectCalendar).setOnCheckedChangeListener { _, checkedId ->
            val type = when(checkedId){
                R.id.rbDeviceCalendar -> ShareCalendarType.DEVICE
                R.id.rbGoogleCalendar -> ShareCalendarType.GOOGLE
                else -> ShareCalendarType.OTHER
            }
            viewModel.setCalendarType(type)
        }
    }

    private fun bindViews() {
        viewModel.titleLiveData.observe(this, Observer {
            setInnerPage()
            title = it
        })

        viewModel.subtitleLiveData.observe(this, Observer {
            setPageSubtitle(it)
        })

        // The pair holds the heading first and the explanation second.
        viewModel.pageContentLiveData.observe(this, Observer {
            findViewById<TextView>(R.id.tvTitle).text = it.first
            findViewById<TextView>(R.id.tvExplanation).text = it.second
        })

        viewModel.showProgressIndicatorLiveData.observe(this, Observer {
            if (it) showProgressIndicator() else hideProgressIndicator()
        })

        viewModel.showToastLiveData.observe(this, Observer {
            showToast(it, Toast.LENGTH_LONG)
        })

        viewModel.showErrorLiveData.observe(this, Observer {
            showError(it)
        })

        // Receives the Google Calendar or webcal view intent built by onShare.
        viewModel.launchActivityLiveData.observe(this, Observer {
            startActivity(it)
        })

        viewModel.finishLiveData.observe(this, Observer {
            finish()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_done_button, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ok) {
            // onShare returns false only when no clipboard service is available, and then the
            // screen stays open; the item counts as handled either way.
            if (viewModel.onShare(this)) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra key for the team whose calendar is shared.
         */
        const val TEAM_ID = "team_id"
        /**
         * Also passed by the view model as the page name for its analytics event.
         */
        const val GA_PAGE_NAME = "iCal Subscribe Page"
    }

    override fun getScreenName() = GA_PAGE_NAME

}
