/*
 * Loads a team's standings for its current subseason. It shows any copy cached in Realm at once,
 * then fetches fresh rows from the API. A non-empty response is built into a table for the view
 * and written back to Realm under a key made from the team instance id and the subseason id. An
 * empty response shows the zero state, and a failure shows an error. onTeamLoaded starts the load,
 * and view access is checked for null because results arrive asynchronously.
 */
package com.brareno.android.app.team.standings;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.RealmHashMap;
import com.brareno.android.core.api.realm.models.v2.TeamStanding;
import com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v1.TeamStandingEndPoint;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.scrollingtablelayout.TableDataRow;
import com.brareno.android.views.scrollingtablelayout.TableHeaderRow;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class StandingsPresenter extends BaseTeamPresenter implements StandingsContract.Presenter
{
	private final static String TAG = StandingsPresenter.class.getSimpleName();
	private int mSubSeasonId;
	private int mTeamInstanceId;
	private StandingsContract.View mView;

	StandingsPresenter(StandingsContract.View view, String teamName)
	{
		super(view, true, false);
		this.mView = view;
		view.setPageSubtitle(R.string.standings_title);
	}

	@Override
	public void loadStandings()
	{
		// Both ids must be set before the cache query and the endpoint below, since the cache key
		// and the request are built from them.
		mSubSeasonId = getNginTeam().getCurrentSubseason().getId();
		mTeamInstanceId = getNginTeam().getTeamInstanceFromSubSeason(mSubSeasonId);
		//Show cached standings if there are any, otherwise start the progress.
		TeamStandingsWithId standings = getTeamStandingsRealmQuery(getRealm()).findFirst();
		// An empty stored list counts as no cache, so the progress indicator shows instead;
		// generateAndShowTable reads element 0 and needs at least one standing.
		if (standings != null && standings.getStandings().size() > 0)
		{
			// copyFromRealm gives an unmanaged copy, so the table is built from data detached from
			// the Realm instance.
			generateAndShowTable(getRealm().copyFromRealm(standings));
		}
		else
		{
			mView.showProgressIndicator(R.string.standings_getting_news);
		}

		// Caching of this response is done in onSuccess below, by wrapping the list in a
		// TeamStandingsWithId keyed by the combined id.
		TeamStandingEndPoint vo = new TeamStandingEndPoint(mTeamInstanceId, mSubSeasonId);
		vo.doNotStoreModel();
		RxApi.createArraySingle(vo).subscribe(new ApiSingleObserver<List<TeamStanding>>()
		{
			@Override
			public void onSuccess(@NonNull List<TeamStanding> standings)
			{
				SNLog.v(TAG, "We have standings: " + standings.size());
				// The view may have detached while the request ran; returning early keeps the
				// handler from touching it.
				if (getStandingsView() == null)
				{
					return;
				}
				mView.hideProgressIndicator();
				if (standings.isEmpty())
				{
					getStandingsView().showZeroState();
				}
				else
				{
					//We have to construct a realm object to save the standings.
					TeamStandingsWithId saveObject = new TeamStandingsWithId();
					// The id joins the two numbers as text, so instance 12 and subseason 345 give
					// "12345", the same key getTeamStandingsRealmQuery searches for.
					saveObject.setId(String.valueOf(mTeamInstanceId) + mSubSeasonId);
					RealmList<TeamStanding> actualStandings = new RealmList<>();
					actualStandings.addAll(standings);
					saveObject.setStandings(actualStandings);
					// The table is built from the unmanaged object before the async transaction
					// copies it into Realm.
					generateAndShowTable(saveObject);
					//Cache the standings, replacing any stored ones with the same id.
					getRealm().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(saveObject));
				}
			}

			@Override
			public void onError(@NonNull Throwable e)
			{
				SNLog.v(TAG, "Error getting standings");
				if (getStandingsView() == null)
				{
					return;
				}
				mView.hideProgressIndicator();
				mView.showError(R.string.standings_error_message);
			}
		});
	}

	/**
	 * Standings need the team's current subseason, so loading waits until the base presenter
	 * reports the team as loaded.
	 */
	@Override
	protected void onTeamLoaded()
	{
		super.onTeamLoaded();
		loadStandings();
	}

	private RealmQuery<TeamStandingsWithId> getTeamStandingsRealmQuery(Realm realm)
	{
		return realm.where(TeamStandingsWithId.class)
				.equalTo("id", String.valueOf(mTeamInstanceId)+mSubSeasonId);
	}

	private StandingsContract.View getStandingsView()
	{
		return (StandingsContract.View)this.getView();
	}

	/**
	 * Builds one header row plus one data row per standing, so 5 standings give a rowCount of 6.
	 * The column count and header labels come from the first standing's order list. Each data row
	 * looks up its cell values in its data map using its own order keys, in the same column
	 * positions.
	 */
	private void generateAndShowTable(TeamStandingsWithId standings)
	{
		ArrayList<TableDataRow> table = new ArrayList<>();
		int columnCount = standings.getStandings().get(0).getOrder().size();
		int rowCount = standings.getStandings().size() + 1;
		for (int r = 0; r < rowCount; r++)
		{
			TableDataRow row;
			if (r == 0)
			{
				//Creation of header row.
				TableHeaderRow headerRow = new TableHeaderRow(0);
				// If the view is gone, we don't need to continue.
				if (getStandingsView() == null) return;
				// The header's fixed column is a label from resources, which needs the view; the
				// other header cells are the order keys themselves.
				headerRow.setFixedColumn(getStandingsView().getString(R.string.standings_table_title));
				for (int c = 0; c < columnCount; c++)
				{
					headerRow.addData(standings.getStandings().get(0).getOrder().get(c));
				}
				row = headerRow;
			}
			else
			{
				TableDataRow dataRow = new TableDataRow(0);
				TeamStanding standing = standings.getStandings().get(r-1); //Subtract one, because we have header row
				RealmHashMap data = standing.getData();
				dataRow.setFixedColumn(standing.getTeam_instance_name());
				// The standing object itself is attached to the fixed column, alongside the team
				// instance name.
				dataRow.addFixedColumnData(standing);
				for (int c = 0; c < columnCount; c++)
				{
					dataRow.addData(data.getValue(standing.getOrder().get(c)));
				}
				row = dataRow;
			}
			table.add(row);
		}
		//Final nullity check.
		if (getStandingsView() == null) return;
		// The table title is the first standing's container name.
		getStandingsView().setStandings(table, standings.getStandings().get(0).getContainer_name());
	}
}
