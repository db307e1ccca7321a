/*
 * Loads and assembles the player statistics table for one team and sub-season. Once the team is
 * loaded it reads the sport's stat modules from Realm, picks the current sub-season, then watches
 * Realm for matching player stats while also requesting them from the API. Each non-empty stats
 * emission starts a Realm watch for the matching roster players plus a roster request, and either
 * of those builds one section per stat module: a header row and one row per player. The ad is
 * shown once ad settings, stats and players have all arrived, in whatever order, and a load
 * counter makes delayed roster rebuilds from an older load skip.
 */
package com.brareno.android.app.team.stats.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.brareno.android.app.ads.AdsEnabledRepository;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v1.StatModule;
import com.brareno.android.core.api.realm.models.v1.StatType;
import com.brareno.android.core.api.realm.models.v1.StatsPlayer;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.realm.models.v2.Season2;
import com.brareno.android.core.api.realm.models.v2.Subseason2;
import com.brareno.android.core.api.realm.utils.RealmLifecycleUtils;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v1.StatsPlayerEndPoint;
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint;
import com.brareno.android.core.utils.StatsUtils;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.scrollingtablelayout.TableDataRow;
import com.brareno.android.views.scrollingtablelayout.TableHeaderRow;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings("WeakerAccess")
public class StatsPlayerTablePresenter extends BaseTeamPresenter implements StatsPlayerTableContract.Presenter {
    public static final String TAG = "StatsPlayerTablePresenter";
    /**
     * Ties the Realm and ad subscriptions to the view's lifecycle so they end with it; the API
     * observers are not tied to it and check mView for null instead.
     */
    private final AndroidLifecycleScopeProvider mScopeProvider;
    private StatsPlayerTableContract.View mView; //TODO: possible leak here, reference to fragment in presenter

    private List<StatModule> mStatModules;

    private int mSubSeasonId;
    /**
     * True when the user is neither a roster member nor an admin; passed to
     * getNameWithJerseyNumber when labelling player rows.
     */
    private boolean mFan;

    private boolean mGotData = false;

    private Realm mRealm;
    private String mAdId;
    private AdMetadataRequestBuilder mAdMetaDataBuilder;
    private Handler mHandler;

    private AdsEnabledRepository mAdsEnabledRepository;
    /**
     * mShowAds, mHaveStats and mHavePlayers must all be true before the ad is shown; whichever of
     * the ad, stats and players callbacks sets the last one calls showAd.
     */
    private boolean mShowAds;
    private boolean mHaveStats;
    private boolean mHavePlayers;
    private StatsPlayerAdCache mAdViewCache;
    private Disposable mStatsDisposable;
    private Disposable mPlayersDisposable;
    /**
     * Raised on every stats load and every players load; a delayed roster rebuild runs only if the
     * counter still holds the value it captured.
     */
    private int mLoadGeneration;

    StatsPlayerTablePresenter(StatsPlayerTableContract.View view, String teamId) {
        super(view, true, false);
        mAdsEnabledRepository = KoinJavaComponent.get(AdsEnabledRepository.class);
        this.mView = view;
        // Delayed rebuilds posted here run on the main thread, where the table views can be
        // changed.
        mHandler = new Handler(Looper.getMainLooper());
        mScopeProvider = AndroidLifecycleScopeProvider.from(mView);
    }

    @Override
    protected void onTeamLoaded() {
        // Order matters: the stat modules, the sub-season and its team instance id must be set
        // before loadStats builds its query and request from them.
        getStatModules();
        initSubSeasonId();
        loadStats();
        getAdInfo();
    }

    @Override
    protected void onPermissionsLoaded(TeamPermissions permissions) {
        mFan = !permissions.getRosterMember() && !permissions.getAdmin();
    }

    /**
     * Picks the sub-season marked current; if several are, the last one reached wins, and if none
     * is, mSubSeasonId and the team instance id keep their earlier values.
     */
    private void initSubSeasonId() {
        SparseArray<String> subseasonNameMap = new SparseArray<>();
        for (Season2 season : getNginTeam().getSeasons()) {
            for (Subseason2 subSeason : season.getSubseasons()) {
                subseasonNameMap.append(subSeason.getId(), subSeason.getFullName(season.getName()));
                if (subSeason.isCurrent()) {
                    setSubSeasonId(subSeason.getId());
                }
            }
        }
    }

    /**
     * Finds the season that contains the given sub-season and returns 0 when none does, which is
     * then sent as the roster request's season id.
     */
    private int getSeasonIdBySubSeason(final int subSeasonId) {
        for (Season2 season : getNginTeam().getSeasons()) {
            for (Subseason2 subSeason : season.getSubseasons()) {
                if (subSeason.getId() == subSeasonId) {
                    return season.getId();
                }
            }
        }
        return 0;
    }

    /**
     * Queries Realm synchronously.
     */
    private void getStatModules() {
        if (getNginTeam() == null) {
            // Team info isn't loaded yet
            return;
        }
        final int sport_id = getNginTeam().getSport_id();

        // A synchronous query: the results are ready on return, and loadPlayersStats reads them
        // right away to pick the stat ids it requests.
        mStatModules = getRealm()
                .where(StatModule.class)
                .equalTo("ngin_sport_id", sport_id)
                .findAll();
    }

    private void setSubSeasonId(int subSeasonId) {
        this.mSubSeasonId = subSeasonId;
        setTeamInstanceId();
    }

    private void setTeamInstanceId() {
        // Derives the instance id from mSubSeasonId, so it must run after the sub-season is
        // assigned, as setSubSeasonId does.
        setNginTeamInstanceId(getNginTeam().getTeamInstanceFromSubSeason(mSubSeasonId));
    }

    private void loadStats() {
        loadPlayersStats();
    }

    private void loadPlayersStats() {
        getSTView().showProgressIndicator();
        // Raising the counter here makes a delayed rebuild from the previous load stale even
        // before new stats arrive.
        mLoadGeneration++;
        // Dropping the earlier subscriptions keeps results for an old sub-season from rebuilding
        // the table over the new one.
        if (mStatsDisposable != null) mStatsDisposable.dispose();
        if (mPlayersDisposable != null) mPlayersDisposable.dispose();
        // The async query emits once loaded and again whenever matching rows change; the isLoaded
        // filter drops the unloaded first snapshot, and results are handled on the main thread.
        mStatsDisposable = getRealm().where(StatsPlayer.class)
                .equalTo("team_id", getNginTeamInstanceId())
                .equalTo("subseason_id", mSubSeasonId)
                .findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose
                        .autoDisposable(mScopeProvider))
                .subscribe((results) -> {
                    // Empty emissions are ignored; the zero state comes from the API request below
                    // when it returns no rows.
                    if (!results.isEmpty()) {
                        loadPlayers(results);
                        // loadPlayers only starts asynchronous work, so this flag is set before
                        // its callbacks run.
                        mHaveStats = true;
                        if (mShowAds && mHavePlayers) {
                            if (mView != null) {
                                mView.showAd(mAdId, mAdMetaDataBuilder);
                            }
                        }
                    }
                });

        // Modules flagged team-only are left out, so the API is asked only for player-level stats.
        ArrayList<String> statIds = new ArrayList<>();
        for (StatModule module : mStatModules) {
            if (!module.getTeam_only()) {
                statIds.add(module.getId());
            }
        }

        // The success handler only reacts to an empty list; the table itself is built only through
        // the Realm subscriptions.
        RxApi.createArraySingle(new StatsPlayerEndPoint(statIds, String.valueOf(getNginTeamInstanceId()), String.valueOf(mSubSeasonId)))
                .subscribe(new ApiSingleObserver<List<StatsPlayer>>() {
                    @Override
                    public void onSuccess(@NonNull List<StatsPlayer> statsPlayers) {
                        if (statsPlayers.isEmpty() && getSTView() != null) {
                            getSTView().showZeroState();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Not tied to the lifecycle scope, so it checks mView to skip work after
                        // onDestroy.
                        if (mView == null) return;
                        mView.showError(com.brareno.android.app.R.string.stats_error_message);
                    }
                });
    }

    private void loadPlayers(final List<StatsPlayer> stats) {
        if (mView == null) return;
        // One id per stat row, duplicates included, converted to strings for the RosterPlayer id
        // query.
        String[] playerIds = new String[stats.size()];
        for (int i = 0; i < stats.size(); i++) {
            playerIds[i] = String.valueOf(stats.get(i).getPlayer_id());
        }
        // Captured for the roster callback; a later loadPlayers or loadPlayersStats call raises
        // the counter and makes that callback skip its rebuild.
        final int generation = ++mLoadGeneration;
        if (mPlayersDisposable != null) mPlayersDisposable.dispose();
        mPlayersDisposable = getRealm()
                .where(RosterPlayer.class)
                .in("id", playerIds)
                .findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose
                        .autoDisposable(mScopeProvider))
                .subscribe((results) -> {
                    if (!results.isEmpty()) {
                        if (getSTView() != null) {
                            getSTView().hideProgressIndicator();
                        }
                        // Builds from the stats list passed in, not from these results, which only
                        // signal that players are stored; each player is looked up again per row.
                        buildPlayerStatsTable(stats);

                        mHavePlayers = true;
                        if (mShowAds && mHaveStats) {
                            if (mView != null) {
                                mView.showAd(mAdId, mAdMetaDataBuilder);
                            }
                        }
                    }
                });

        // TODO: use presenter staleness value and organize where players are loaded for app
        RosterPlayersEndPoint endpoint = new RosterPlayersEndPoint();
        // The roster request covers the whole team for the season that holds the sub-season, not
        // just the ids queried above.
        endpoint.team_id = String.valueOf(getNginTeamId());
        endpoint.season_id = String.valueOf(getSeasonIdBySubSeason(mSubSeasonId));
        endpoint.setStaleness(300);
        RxApi.createResultListSingle(endpoint).subscribe(new ApiSingleObserver<ResultsModel<RosterPlayer>>() {
            @Override
            public void onSuccess(@NonNull ResultsModel<RosterPlayer> model) {
                SNLog.v(TAG, "We have players : " + model.getResult().size());
                if (mView == null) return;
                // Rebuilds after 200 ms only if the view is still set and no newer load has
                // started; e.g. captured 4 while the counter is now 5 means the rebuild is
                // dropped.
                mHandler.postDelayed(() -> {
                    if (getSTView() == null || generation != mLoadGeneration) {
                        return;
                    }
                    getSTView().hideProgressIndicator();
                    buildPlayerStatsTable(stats);
                }, 200);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mView == null) return;
                mView.hideProgressIndicator();
                mView.showError(com.brareno.android.app.R.string.stats_error_message);
            }
        });
    }

    /**
     * Section positions count only the modules that are kept, so when module "a" is missing
     * locally and "b" is stored, "b" gets position 0.
     */
    private void buildPlayerStatsTable(List<StatsPlayer> stats) {
        if (mView == null) return;
        // An empty list shows the zero state instead of an empty table.
        if (stats.isEmpty()) {
            if (getSTView() != null) {
                getSTView().showZeroState();
            }
            return;
        }
        // The TreeSet drops duplicate module ids and orders the sections by the ids' string order.
        TreeSet<String> statModuleIds = new TreeSet<>();
        for (StatsPlayer stat : stats) {
            statModuleIds.add(stat.getStat_module_id());
        }
        ArrayList<TableDataRow> playersStats = new ArrayList<>();
        int position = 0;
        for (String statModuleId : statModuleIds) {
            StatModule statModule = getStatModuleRealmQuery(getRealm(), statModuleId).findFirst();
            if (statModule == null) continue; // Skip modules not stored locally
            List<StatsPlayer> playersStatsById = new ArrayList<>();
            for (StatsPlayer player : stats) {
                if (statModuleId.equals(player.getStat_module_id())) {
                    playersStatsById.add(player);
                }
            }
            List<StatType> statTypes = buildPlayerStatsHeader(statModule, playersStatsById);
            TreeMap<RosterPlayer, StatsPlayer> sortedPlayersStats = buildSortedPlayersMap(playersStatsById);
            final int columns = statTypes.size();
            playersStats.add(initHeaderRow(position, statModule, statTypes, columns));
            buildPlayerStatsRow(playersStats, position, statTypes, sortedPlayersStats, columns);
            position++;
        }

        // The whole table goes to the view in one call, which replaces whatever it showed before.
        getSTView().setPlayersStats(playersStats);
    }

    /**
     * Writes one row per map entry in jersey order, with the player's name label and one formatted
     * cell per chosen column; a player with no value for a column still gets a cell, from whatever
     * formatStat returns for it.
     */
    private void buildPlayerStatsRow(ArrayList<TableDataRow> playersStats, int position, List<StatType> statTypes, TreeMap<RosterPlayer, StatsPlayer> sortedPlayersStats, int columns) {
        for (Map.Entry<RosterPlayer, StatsPlayer> entry : sortedPlayersStats.entrySet()) {
            RosterPlayer player = entry.getKey();
            StatsPlayer playerStats = entry.getValue();
            TableDataRow playerRow = new TableDataRow(position);
            playerRow.setFixedColumn(player.getNameWithJerseyNumber(mFan));
            for (int column = 0; column < columns; column++) {
                String formatter = statTypes.get(column).getFormatter();
                playerRow.addData(
                        StatsUtils.formatStat(playerStats.getValues().getValue(statTypes.get(column).getKey()), formatter));
            }
            playersStats.add(playerRow);
        }
    }

    @NonNull
    private TableDataRow initHeaderRow(int position, StatModule statModule, List<StatType> statTypes, int columns) {
        // The header shares its rows' section position and has one abbreviation per column, so its
        // cells line up with the player rows.
        TableDataRow header = new TableHeaderRow(position);
        header.setFixedColumn(statModule.getShort_name());
        for (int i = 0; i < columns; i++) {
            header.addData(statTypes.get(i).getAbbrev());
        }
        return header;
    }

    /**
     * Stats whose player is missing from Realm are dropped; players the jersey comparator ranks as
     * equal share one key, so only one entry remains, holding the last stats put for them.
     */
    private TreeMap<RosterPlayer, StatsPlayer> buildSortedPlayersMap(List<StatsPlayer> playersStatsById) {
        TreeMap<RosterPlayer, StatsPlayer> sortedPlayersStats = new TreeMap<>(new RosterPlayer.JerseyComparator());
        for (StatsPlayer playerStats : playersStatsById) {
            RosterPlayer rosterPlayer = getPlayerRealmQuery(getRealm(), String.valueOf(playerStats.getPlayer_id())).findFirst();
            if (rosterPlayer != null) {
                sortedPlayersStats.put(rosterPlayer, playerStats);
            }
        }
        return sortedPlayersStats;
    }

    /**
     * Keeps, in the module's own order, just the stat types that have a non-empty value for at
     * least one player; e.g. three types where no player has a value for the third give two
     * columns.
     */
    private List<StatType> buildPlayerStatsHeader(StatModule statModule, List<StatsPlayer> playersStatsById) {
        List<StatType> stats = new ArrayList<>();
        for (StatType statType : statModule.getStat_types()) {
            loop:
            for (StatsPlayer player : playersStatsById) {
                if (!TextUtils.isEmpty(player.getValues().getValue(statType.getKey()))) {
                    stats.add(statType);
                    // Stops at the first player with a value, so each type is added once.
                    break loop;
                }
            }
        }
        return stats;
    }

    @SuppressWarnings("WeakerAccess")
    private RealmQuery<RosterPlayer> getPlayerRealmQuery(Realm realm, String playerId) {
        return realm
                .where(RosterPlayer.class)
                .equalTo("id", playerId);
    }

    @SuppressWarnings("WeakerAccess")
    private RealmQuery<StatModule> getStatModuleRealmQuery(Realm realm, String id) {
        return realm
                .where(StatModule.class)
                .equalTo("id", id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RealmLifecycleUtils.closeRealm(mRealm);
        // Clearing mView makes the pending API and handler callbacks see null and return.
        this.mView = null;
    }

    @Override
    public void setSubSeasonAndTeam(int subSeasonId, int teamInstanceId) {
        // The sub-season is always stored, but stats reload only when the team instance id is
        // positive and the stat modules are read. Otherwise the old instance id stays and nothing
        // reloads; before this page's own team load, onTeamLoaded loads the stats.
        this.mSubSeasonId = subSeasonId;
        if (teamInstanceId > 0 && mStatModules != null) {
            setNginTeamInstanceId(teamInstanceId);
            loadStats();
        }
    }

    /**
     * Get ad data and show the ad once stats are loaded
     */
    private void getAdInfo() {
        mAdsEnabledRepository.getData()
                .as(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe((data -> {
                    mAdId = data.getAdUnitId();
                    mAdMetaDataBuilder = data.getAdMetadataRequestBuilder();
                    mAdMetaDataBuilder.setScreen("Stats_Page");
                    mShowAds = data.getShowAds();
                    // Ad settings may arrive before or after the table data, so the other two
                    // flags are checked here and the ad appears whichever arrives last.
                    if (mShowAds && mHaveStats && mHavePlayers && mView != null) {
                        mView.showAd(mAdId, mAdMetaDataBuilder);
                    }
                }), e -> SNLog.e(TAG, "Error in Ads observable"));
    }

    /**
     * Returns mView, so it is null after onDestroy.
     */
    private StatsPlayerTableContract.View getSTView() {
        return mView;
    }
}
