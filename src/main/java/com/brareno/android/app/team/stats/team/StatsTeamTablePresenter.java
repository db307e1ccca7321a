/*
 * Loads a team's statistics for one subseason and turns them into header and stat rows for the
 * table view. Once the team is loaded, it reads the sport's stat modules from Realm and picks the
 * current subseason. It then shows any cached stats before asking the API for fresh ones, which
 * are saved back to Realm and rebuilt into rows. Ad settings load on a separate stream, and an ad
 * is requested only when ads are enabled and the rows have enough content.
 */
package com.brareno.android.app.team.stats.team;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.brareno.android.app.ads.AdViewCache;
import com.brareno.android.app.ads.AdsEnabledRepository;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v1.StatModule;
import com.brareno.android.core.api.realm.models.v1.StatType;
import com.brareno.android.core.api.realm.models.v1.StatsTeam;
import com.brareno.android.core.api.realm.models.v1.StatsTeamCollection;
import com.brareno.android.core.api.realm.models.v2.Season2;
import com.brareno.android.core.api.realm.models.v2.Subseason2;
import com.brareno.android.core.api.realm.utils.RealmLifecycleUtils;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v1.StatsTeamEndPoint;
import com.brareno.android.core.utils.StatsUtils;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;
import com.brareno.android.utils.logging.SNLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class StatsTeamTablePresenter extends BaseTeamPresenter implements StatsTeamTableContract.Presenter {

	public static final String TAG = StatsTeamTablePresenter.class.getSimpleName();
	private Realm mRealm;
	private StatsTeamTableContract.View mView;
	private List<StatModule> mStatModules;
	private int mSubSeasonId;
	private boolean mGotData = false;
	private Handler mHandler;
	private final AndroidLifecycleScopeProvider mScopeProvider;
	private boolean mHaveStats;
	private AdViewCache mAdViewCache;
	private boolean mFan;
    private String mAdId;
    private AdMetadataRequestBuilder mAdMetaDataBuilder;
	private AdsEnabledRepository mAdsEnabledRepository = KoinJavaComponent.get(AdsEnabledRepository.class);
	private boolean mShowAds;

	StatsTeamTablePresenter(StatsTeamTableContract.View view, String teamInstanceId) {
		super(view, true, false);
		mView = view;
		mHandler = new Handler(Looper.getMainLooper());
		mScopeProvider = AndroidLifecycleScopeProvider.from(mView);
	}

	@Override
	protected void onTeamLoaded() {
		getStatModules();
		initSubSeasonId();
		loadStats();
		getAdInfo();
	}

	@Override
	protected void onPermissionsLoaded(TeamPermissions permissions) {
		// mFan is true only when the user is neither a roster member nor an admin.
		mFan =  !permissions.getRosterMember() && !permissions.getAdmin();
	}

	private void initSubSeasonId() {
		SparseArray<String> subseasons = new SparseArray<>();
		for (Season2 season : getNginTeam().getSeasons()) {
			for(Subseason2 subseason : season.getSubseasons()) {
				subseasons.append(subseason.getId(), subseason.getFullName(season.getName()));
				// If several subseasons are marked current, the last one in iteration order wins;
				// if none is, mSubSeasonId keeps its earlier value.
				if (subseason.isCurrent()) {
					setSubSeasonId(subseason.getId());
				}
			}
		}
	}
	
	private int getSeasonIdBySubSeason(int subseasonId) {
		for (Season2 season : getNginTeam().getSeasons()) {
			for(Subseason2 subseason : season.getSubseasons()) {
				if (subseason.getId() == subseasonId) {
					return season.getId();
				}
			}
		}
		return 0;
	}

	private void getStatModules() {
		if (getNginTeam() == null) {
			return;
		}
		int ngin_sport_id = getNginTeam().getSport_id();
		// Modules are matched on the team's sport id.
		mStatModules = getRealm().where(StatModule.class)
				.equalTo("ngin_sport_id", ngin_sport_id).findAll();
	}

	private void setSubSeasonId(int subSeasonId) {
		mSubSeasonId = subSeasonId;
		setTeamInstanceId();
	}

	private void setTeamInstanceId() {
		// Each subseason maps to its own team instance, so changing the subseason also changes the
		// id used in the cache key and the request.
		setNginTeamInstanceId(getNginTeam().getTeamInstanceFromSubSeason(mSubSeasonId));
	}

	private void loadStats() {
        loadTeamStats();
	}

	private void loadTeamStats() {
		// The cache key joins the two ids as strings with no separator; for example, subseason 12
		// and team instance 345 give "12345".
		StatsTeamCollection statsTeamCacheCollection =
				getRealm().where(StatsTeamCollection.class)
						.equalTo("id", String.valueOf(mSubSeasonId) + getNginTeamInstanceId())
						.findFirst();

		if (statsTeamCacheCollection != null ) {
			buildTeamStatsList(statsTeamCacheCollection);
		} else {
			getSTView().showProgressIndicator();
		}
		ArrayList<String> stat_modules = new ArrayList<>();
		for (StatModule module : mStatModules) {
			stat_modules.add(module.getId());
		}
		StatsTeamEndPoint endPoint = new StatsTeamEndPoint(stat_modules,
				String.valueOf(getNginTeamInstanceId()), String.valueOf(mSubSeasonId));
		endPoint.doNotStoreModel();
		RxApi.createSingle(endPoint).subscribe(new ApiSingleObserver<StatsTeamCollection>() {
			@Override
			public void onSuccess(@NonNull StatsTeamCollection statsTeamCollection) {
				SNLog.v(TAG, "We have nginTeam stats");
				// A null mView means onDestroy ran, so the response is dropped.
				if (mView == null) return;
				getSTView().hideProgressIndicator();
				// The collection gets the same key used for the cache lookup and is saved with
				// copyToRealmOrUpdate, so the next load for this subseason and instance finds it
				// before the network answers.
				statsTeamCollection.setId(String.valueOf(mSubSeasonId) + getNginTeamInstanceId());
				getRealm().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(statsTeamCollection));
				buildTeamStatsList(statsTeamCollection);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				SNLog.v(TAG, "Error getting nginTeam stats");
				if (mView == null) return;
				mView.showError(com.brareno.android.app.R.string.stats_error_message);
			}
		});
	}

	private void buildTeamStatsList(StatsTeamCollection statsCollection) {
		List<TeamStatItem> teamStats = new ArrayList<>();
		// Team and opponent stats are paired by index, so entry i of each list must describe the
		// same module.
		for (int i=0; i <  statsCollection.getStats().size(); i++) {
			StatsTeam statsTeam = statsCollection.getStats().get(i);
			StatsTeam opponentStats = statsCollection.getOpponent_stats().get(i);
			StatModule module = getRealm().where(StatModule.class)
					.equalTo("id", statsTeam.getStat_module_id()).findFirst();
			// Stats whose module is not in Realm produce no rows at all.
			if (module != null) {
				TeamStatItem header = initTeamStatsHeader(module);
				teamStats.add(header);
				boolean foundStats = false;
				for (StatType type : module.getStat_types()) {
					if (opponentStats != null) {
						String formatter = type.getFormatter();
						String statsTeamStat = StatsUtils.formatStat(statsTeam.getValues().getValue(type.getKey()), formatter);
						String opponentStat = StatsUtils.formatStat(opponentStats.getValues().getValue(type.getKey()), formatter);
						// A stat becomes a row only when both sides format to non-empty text; for
						// example, a team value with an empty opponent value is skipped.
						if (!TextUtils.isEmpty(statsTeamStat) && !TextUtils.isEmpty(opponentStat)) {
							TeamStatItem teamStatItem = new TeamStatItem();
							teamStatItem.type = TeamStatType.ITEM;
							teamStatItem.title = type.getName();
							teamStatItem.teamStatValue = statsTeamStat;
							teamStatItem.opponentsStatValue = opponentStat;
							teamStats.add(teamStatItem);
							foundStats = true;
						}
					}
				}
				// Drop the module header when none of its stats could be shown
				if(!foundStats ) {
					teamStats.remove(header);
				}
			}
		}
		if (getSTView() != null) {
			getSTView().setTeamStats(teamStats, getNginTeam().getName());
			// Every kept header has at least one stat row, so more than two rows means at least
			// one header with two stats. A lone header with one stat gives no ad.
			mHaveStats = !teamStats.isEmpty() && teamStats.size() > 2;
			if (mShowAds && mHaveStats) {
				getSTView().showAd(mAdId, mAdMetaDataBuilder);
			}
		}
	}

	private TeamStatItem initTeamStatsHeader(StatModule module) {
		TeamStatItem teamStatsHeader = new TeamStatItem();
		teamStatsHeader.type = TeamStatType.HEADER;
		teamStatsHeader.teamName = getNginTeam().getName();
		// Header rows use the module's short name as their title; teamName is set here, but the
		// adapter does not bind it.
		teamStatsHeader.title = module.getShort_name();
		return teamStatsHeader;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RealmLifecycleUtils.closeRealm(mRealm);
		mView = null;
	}

	@Override
	public void setSubSeasonAndTeam(int subSeasonId, int teamInstanceId) {
		// The subseason is stored even when no reload follows. The next load then uses it with the
		// current team instance. Before the stat modules are read, onTeamLoaded loads the stats.
		mSubSeasonId = subSeasonId;
		if (teamInstanceId > 0 && mStatModules != null) {
			setNginTeamInstanceId(teamInstanceId);
			loadStats();
		}
	}

	private void getAdInfo() {
		mAdsEnabledRepository.getData()
				.as(AutoDispose.autoDisposable(mScopeProvider))
				.subscribe(adsEnabledData -> {
					mAdId = adsEnabledData.getAdUnitId();
					mAdMetaDataBuilder = adsEnabledData.getAdMetadataRequestBuilder();
					mAdMetaDataBuilder.setScreen("Stats_Page");
					mShowAds = adsEnabledData.getShowAds();
					// This is the second of two paths to showAd: whichever of the ads data or the
					// stats arrives last triggers it, and the fragment ignores repeats.
					if (mShowAds && mHaveStats) {
						mView.showAd(mAdId, mAdMetaDataBuilder);
					}
				}, e -> SNLog.e(TAG, "Error in Ads observable"));
	}

	private StatsTeamTableContract.View getSTView() {
		return mView;
	}


	/**
	 * value doubles as the RecyclerView view type; buildByValue returns null for any other number.
	 */
	public enum TeamStatType {
		HEADER(0), ITEM(1);
		public final int value;

		TeamStatType(int u) {
			value = u;
		}

		public static TeamStatType buildByValue(int u) {
			for (TeamStatType res : values()) {
				if (res.value == u) {
					return res;
				}
			}
			return null;
		}
	}

	/**
	 * One row of either kind, where type decides which fields the adapter reads: title alone for
	 * headers, and title with both values for stat rows.
	 */
	public static class TeamStatItem {
		public TeamStatType type;
		public String teamName;
		public String title;
		public String teamStatValue;
		public String opponentsStatValue;

	}
}
