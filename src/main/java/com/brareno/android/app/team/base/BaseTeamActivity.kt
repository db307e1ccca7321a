/*
 * Base screen for team subpages. On creation it reads a team id from the launching intent and
 * exits with an error when the id is missing. Callers of the view contract then push the team
 * name, colour and numeric ids back into it. Title and subtitle are kept in fields so that each
 * update reapplies both. Subclasses must call setContentView before initDrawerLayout, because the
 * drawer is found inside the wrapping layout set there. The drawer starts locked closed and is
 * unlocked only while open.
 */
package com.brareno.android.app.team.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brareno.android.app.R
import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.crop.MediaChooserActivity
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.media.MediaUtils

abstract class BaseTeamActivity : MediaChooserActivity(), BaseTeamContract.View {
  /**
   * Stays -1 until setNginTeamAttributes supplies real values, so -1 means the ids have not been
   * set yet.
   */
  override var nginTeamId: Int = -1
  override var nginTeamInstanceId: Int = -1

  protected var basePresenter: BaseTeamContract.Presenter? = null
  protected var drawerLayout: DrawerLayout? = null

  private var drawerToggle: ActionBarDrawerToggle? = null
  protected open val drawerFragment: Fragment? = null

  private var teamName = ""
  /**
   * Kept so that a later setTeamAttributes call reapplies the last subtitle instead of clearing
   * it.
   */
  private var subtitle: String? = ""

  protected var teamColor = 0

  override var teamId = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    loadTeamIdFromIntent(intent)
  }

  protected fun loadTeamIdFromIntent(intent: Intent?) {
    if (intent != null) {
      // A missing id becomes the empty string, so the blank check below covers both an absent id
      // and a blank one.
      teamId = TeamIntent.getTeamId(intent) ?: ""
      // A VIEW intent may arrive without a team id; any other intent without one is an error.
      if (teamId.isBlank() && Intent.ACTION_VIEW != intent.action) {
        showErrorExit(R.string.team_load_error_msg, 3000)
      }
    } else {
      // With no intent at all there is no id to read, so the screen exits with the same error
      // message.
      showErrorExit(R.string.team_load_error_msg, 3000)
    }
  }

  override fun setTeamAttributes(teamName: String, teamColor: Int) {
    this.teamName = teamName
    this.teamColor = teamColor
    setPageTitleAttributes()
  }

  override fun setNginTeamAttributes(nginTeamId: Int, nginTeamInstanceId: Int) {
    this.nginTeamId = nginTeamId
    this.nginTeamInstanceId = nginTeamInstanceId
  }

  override fun setContentView(@LayoutRes layoutResID: Int) {
    // Wraps the subclass layout inside the team subpage layout, which holds the drawer. Locking it
    // closed stops the user from swiping it open, while openDrawer can still open it.
    super.setContentView(R.layout.activity_team_subpage, layoutResID)
    drawerLayout = findViewById(R.id.drawer_layout)
    drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
  }

  /**
   * Must run after setContentView, otherwise drawerLayout is null and neither the toggle nor its
   * listener is installed.
   */
  protected fun initDrawerLayout() {
    drawerLayout?.let {
      drawerToggle = object : ActionBarDrawerToggle(
        this,
        it,
        R.string.team_settings_opened,
        R.string.team_settings_closed
      ) {
        override fun onDrawerClosed(view: View) {
          super.onDrawerClosed(view)
          // Relocks on close so the user can only reopen the drawer through openDrawer.
          it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        override fun onDrawerOpened(drawerView: View) {
          super.onDrawerOpened(drawerView)
          // Unlocked while open so the user can swipe it shut.
          it.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
      }
      it.addDrawerListener(drawerToggle!!)
    }

    drawerFragment?.let {
      val myFragmentTransaction = supportFragmentManager.beginTransaction()
      // commitAllowingStateLoss lets this run even after the activity state is saved, at the cost
      // of losing the transaction if that state is later restored.
      myFragmentTransaction.add(R.id.right_drawer, it).commitAllowingStateLoss()
    }
  }

  /**
   * Delegates to the companion builder, passing this activity's current team id.
   */
  protected fun createTeamPageIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent =
    createTeamPageIntent(applicationContext, clazz, teamId)

  private fun setPageTitleAttributes() {
    setInnerPage()
    // Calls super directly so the overridden setPageSubtitle below is not re-entered; calling the
    // override would loop back into this method forever.
    super.setTitle(teamName)
    super.setPageSubtitle(subtitle)
  }

  override fun setPageSubtitle(title: String?) {
    subtitle = title
    setPageTitleAttributes()
  }

  override fun launchActivity(intent: Intent) = startActivity(intent)

  override fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent =
    TeamIntent.Builder()
      .setClass(clazz)
      .setTeamId(teamId)
      .build(this)

  override fun getMediaType(): MediaUtils.MediaType = MediaUtils.MediaType.IMAGE
  /**
   * By default images are requested and the chosen media is ignored.
   */
  override fun onMediaSelected(mediaUri: Uri) {}

  protected fun openDrawer() {
    drawerLayout?.openDrawer(Gravity.END)
  }
  override fun sendScreenViewAnalytics() {
    // Tags the screen view with the team id read from the intent in onCreate.
    TeamAnalyticsUtils(teamId, screenName).createAndPostTeamScreenView(this)
  }

  companion object {

    @JvmStatic
    fun createTeamPageIntent(context: Context,
                             clazz: Class<out BaseAppCompatActivity?>,
                             teamId: String
    ): TeamIntent =
      TeamIntent.Builder()
        .setClass(clazz)
        .setTeamId(teamId)
        .build(context)
  }
}
