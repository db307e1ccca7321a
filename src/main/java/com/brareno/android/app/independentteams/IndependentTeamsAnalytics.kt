/*
 * Posts fixed analytics events for the independent-teams screens. Each public method pairs one
 * Action with the single Category and a Label. The label is built by joining the category, a
 * screen segment and the action text. Actions implement EventAction, and the action goes to
 * createAndPostEvent from AnalyticsUtils together with the category string and the label. Label
 * strings are computed once, when the Label enum is initialized from the Category and Action
 * values.
 */
package com.brareno.android.app.independentteams

import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.analytics.EventAction

/**
 * As an object, one AnalyticsUtils instance serves every caller.
 */
object IndependentTeamsAnalytics : AnalyticsUtils() {
  /**
   * Holds one category; every event here uses it, and it is also the first segment of every label.
   */
  enum class Category(val category: String) {
    SPORTS_ENGINE_MOBILE(category = "CyneLioMobile")
  }

  /**
   * The action text becomes the last label segment; for example, DELETE contributes "Delete".
   */
  enum class Action(override val action: String) : EventAction {
    ADD_A_TEAM_FAB(action = "AddATeamFAB"),
    ADD_A_TEAM_BUTTON(action = "AddATeamButton"),
    SEARCH_FOR_TEAM(action = "SearchForTeam"),
    CREATE_A_TEAM(action = "CreateATeam"),
    CANCEL(action = "Cancel"),
    UPDATE(action = "Update"),
    CREATE(action = "Create"),
    DELETE(action = "Delete");

    // Call form kept for the labels below; own JVM name, as the property's getter holds getAction.
    @JvmName("actionText")
    fun getAction(): String {
      return action
    }
  }

  /**
   * For example, ADD_A_TEAM_FAB gives "CyneLioMobile.TeamsList.AddATeamFAB". SEARCH_FOR_TEAM
   * appears in two labels that differ only in the screen segment.
   */
  enum class Label(val label: String) {
    ADD_A_TEAM_FAB(label = Category.SPORTS_ENGINE_MOBILE.category + ".TeamsList." + Action.ADD_A_TEAM_FAB.getAction()),
    /**
     * The TeamsListZero segment is what separates this button label from the TeamsList FAB label.
     */
    ADD_A_TEAM_BUTTON(label = Category.SPORTS_ENGINE_MOBILE.category + ".TeamsListZero." + Action.ADD_A_TEAM_BUTTON.getAction()),
    INTERSTITIAL_SEARCH_FOR_TEAM(label = Category.SPORTS_ENGINE_MOBILE.category + ".AddTeamInterstitial." + Action.SEARCH_FOR_TEAM.getAction()),
    CREATE_A_TEAM(label = Category.SPORTS_ENGINE_MOBILE.category + ".AddTeamInterstitial." + Action.CREATE_A_TEAM.getAction()),
    CRUD_SEARCH_FOR_TEAM(label = Category.SPORTS_ENGINE_MOBILE.category  + ".TeamCRUD." + Action.SEARCH_FOR_TEAM.getAction()),
    CRUD_CANCEL(label = Category.SPORTS_ENGINE_MOBILE.category  + ".TeamCRUD." + Action.CANCEL.getAction()),
    CRUD_UPDATE(label = Category.SPORTS_ENGINE_MOBILE.category  + ".TeamCRUD." + Action.UPDATE.getAction()),
    CRUD_CREATE(label = Category.SPORTS_ENGINE_MOBILE.category  + ".TeamCRUD." + Action.CREATE.getAction()),
    /**
     * This gives "CyneLioMobile.TeamCRUD.Delete".
     */
    CRUD_DELETE(label = Category.SPORTS_ENGINE_MOBILE.category  + ".TeamCRUD." + Action.DELETE.getAction())
  }

  fun addATeamFABClicked() {
    createAndPostEvent(action = Action.ADD_A_TEAM_FAB, Category.SPORTS_ENGINE_MOBILE.category, label = Label.ADD_A_TEAM_FAB.label)
  }

  fun addATeamButtonClicked() {
    createAndPostEvent(action = Action.ADD_A_TEAM_BUTTON, Category.SPORTS_ENGINE_MOBILE.category, label = Label.ADD_A_TEAM_BUTTON.label)
  }

  fun searchForTeamButtonClicked() {
    // This is the interstitial search; crudSearchForTeamClicked posts the same action with the
    // TeamCRUD label.
    createAndPostEvent(action = Action.SEARCH_FOR_TEAM, Category.SPORTS_ENGINE_MOBILE.category, label = Label.INTERSTITIAL_SEARCH_FOR_TEAM.label)
  }

  fun createATeamButtonClicked() {
    createAndPostEvent(action = Action.CREATE_A_TEAM, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CREATE_A_TEAM.label)
  }

  fun crudSearchForTeamClicked() {
    createAndPostEvent(action = Action.SEARCH_FOR_TEAM, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CRUD_SEARCH_FOR_TEAM.label)
  }

  fun crudCreateTeamClicked() {
    // The CRUD screen sends CREATE rather than CREATE_A_TEAM, so the two create events differ in
    // action as well as in label.
    createAndPostEvent(action = Action.CREATE, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CRUD_CREATE.label)
  }

  fun crudUpdateTeamClicked() {
    createAndPostEvent(action = Action.UPDATE, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CRUD_UPDATE.label)
  }

  fun crudDeleteTeamClicked() {
    createAndPostEvent(action = Action.DELETE, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CRUD_DELETE.label)
  }

  fun crudCancelClicked() {
    createAndPostEvent(action = Action.CANCEL, Category.SPORTS_ENGINE_MOBILE.category, label = Label.CRUD_CANCEL.label)
  }


}
