/*
 * Defines what the team standings screen and its presenter must provide: the presenter loads
 * standings, and the view receives either a built table with a title or an empty state.
 */
package com.brareno.android.app.team.standings;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;
import com.brareno.android.views.scrollingtablelayout.TableDataRow;

import java.util.ArrayList;

class StandingsContract
{
	interface View extends BaseTeamContract.View
	{
		void setStandings(ArrayList<TableDataRow> standingsTable, String tableTitle);
		void showZeroState();
	}

	interface Presenter extends BasePresenterContract
	{
		void loadStandings();
	}
}
