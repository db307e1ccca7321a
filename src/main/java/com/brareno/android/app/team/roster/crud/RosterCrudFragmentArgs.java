/*
 * Holds five navigation arguments for AndroidX Navigation in one map: four string keys (team_id,
 * member_type, roster_id, crud_action) and one int key (season_id). The two factory methods read
 * each key, put in a default ("0" for strings, 0 for season_id) when the key is absent, and throw
 * IllegalArgumentException when a string key is present but null. toBundle and toSavedStateHandle
 * write all five keys back with the same defaults. So an instance read from a Bundle and written
 * back gives the same keys and values. Builder gathers values through null-checking setters, and
 * build copies them into a new instance.
 */
package com.brareno.android.app.team.roster.crud;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RosterCrudFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It holds String values for four keys and a boxed Integer for
   * season_id, which is why every getter casts. It is filled once, by a factory or by build, and
   * no method here changes it afterwards.
   */
  private final HashMap arguments = new HashMap();
  
  /**
   * Used only by the two factory methods, which fill the map directly after construction.
   */
  private RosterCrudFragmentArgs() {
  }
  
  /**
   * Copies the builder's entries, so later setter calls on that Builder do not reach this
   * instance.
   */
  private RosterCrudFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
  
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterCrudFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterCrudFragmentArgs __result = new RosterCrudFragmentArgs();
    // Points the Bundle at this class's loader, so that any classes inside it can be resolved when
    // it is unparcelled.
    bundle.setClassLoader(RosterCrudFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("team_id")) {
      String teamId;
      teamId = bundle.getString("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      __result.arguments.put("team_id", "0");
    }
    if (bundle.containsKey("member_type")) {
      String memberType;
      memberType = bundle.getString("member_type");
      if (memberType == null) {
        throw new IllegalArgumentException("Argument \"member_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("member_type", memberType);
    } else {
      __result.arguments.put("member_type", "0");
    }
    if (bundle.containsKey("roster_id")) {
      String rosterId;
      rosterId = bundle.getString("roster_id");
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roster_id", rosterId);
    } else {
      __result.arguments.put("roster_id", "0");
    }
    if (bundle.containsKey("season_id")) {
      int seasonId;
      // getInt returns a primitive, so season_id needs no null check, unlike the string keys.
      seasonId = bundle.getInt("season_id");
      __result.arguments.put("season_id", seasonId);
    } else {
      __result.arguments.put("season_id", 0);
    }
    if (bundle.containsKey("crud_action")) {
      String crudAction;
      crudAction = bundle.getString("crud_action");
      if (crudAction == null) {
        throw new IllegalArgumentException("Argument \"crud_action\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("crud_action", crudAction);
    } else {
      __result.arguments.put("crud_action", "0");
    }
    return __result;
  }
  
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterCrudFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterCrudFragmentArgs __result = new RosterCrudFragmentArgs();
    if (savedStateHandle.contains("team_id")) {
      String teamId;
      teamId = savedStateHandle.get("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      __result.arguments.put("team_id", "0");
    }
    if (savedStateHandle.contains("member_type")) {
      String memberType;
      memberType = savedStateHandle.get("member_type");
      if (memberType == null) {
        throw new IllegalArgumentException("Argument \"member_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("member_type", memberType);
    } else {
      __result.arguments.put("member_type", "0");
    }
    if (savedStateHandle.contains("roster_id")) {
      String rosterId;
      rosterId = savedStateHandle.get("roster_id");
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roster_id", rosterId);
    } else {
      __result.arguments.put("roster_id", "0");
    }
    if (savedStateHandle.contains("season_id")) {
      int seasonId;
      // The stored Integer is unboxed into seasonId before it is put in the map.
      seasonId = savedStateHandle.get("season_id");
      __result.arguments.put("season_id", seasonId);
    } else {
      __result.arguments.put("season_id", 0);
    }
    if (savedStateHandle.contains("crud_action")) {
      String crudAction;
      crudAction = savedStateHandle.get("crud_action");
      if (crudAction == null) {
        throw new IllegalArgumentException("Argument \"crud_action\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("crud_action", crudAction);
    } else {
      __result.arguments.put("crud_action", "0");
    }
    return __result;
  }
  
  /**
   * After either factory every key is present, so this returns either the passed value or "0". The
   * other string getters follow the same rule.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getTeamId() {
    return (String) arguments.get("team_id");
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public String getMemberType() {
    return (String) arguments.get("member_type");
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public String getRosterId() {
    return (String) arguments.get("roster_id");
  }
  
  /**
   * Unboxes the stored Integer. Instances from the factories always hold one, with 0 as the
   * default.
   */
  @SuppressWarnings("unchecked")
  public int getSeasonId() {
    return (int) arguments.get("season_id");
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public String getCrudAction() {
    return (String) arguments.get("crud_action");
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.putString("team_id", teamId);
    } else {
      __result.putString("team_id", "0");
    }
    if (arguments.containsKey("member_type")) {
      String memberType = (String) arguments.get("member_type");
      __result.putString("member_type", memberType);
    } else {
      __result.putString("member_type", "0");
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.putString("roster_id", rosterId);
    } else {
      __result.putString("roster_id", "0");
    }
    if (arguments.containsKey("season_id")) {
      int seasonId = (int) arguments.get("season_id");
      __result.putInt("season_id", seasonId);
    } else {
      __result.putInt("season_id", 0);
    }
    if (arguments.containsKey("crud_action")) {
      String crudAction = (String) arguments.get("crud_action");
      __result.putString("crud_action", crudAction);
    } else {
      __result.putString("crud_action", "0");
    }
    return __result;
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
    } else {
      __result.set("team_id", "0");
    }
    if (arguments.containsKey("member_type")) {
      String memberType = (String) arguments.get("member_type");
      __result.set("member_type", memberType);
    } else {
      __result.set("member_type", "0");
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.set("roster_id", rosterId);
    } else {
      __result.set("roster_id", "0");
    }
    if (arguments.containsKey("season_id")) {
      int seasonId = (int) arguments.get("season_id");
      __result.set("season_id", seasonId);
    } else {
      __result.set("season_id", 0);
    }
    if (arguments.containsKey("crud_action")) {
      String crudAction = (String) arguments.get("crud_action");
      __result.set("crud_action", crudAction);
    } else {
      __result.set("crud_action", "0");
    }
    return __result;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RosterCrudFragmentArgs that = (RosterCrudFragmentArgs) object;
    if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
      return false;
    }
    if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
      return false;
    }
    if (arguments.containsKey("member_type") != that.arguments.containsKey("member_type")) {
      return false;
    }
    if (getMemberType() != null ? !getMemberType().equals(that.getMemberType()) : that.getMemberType() != null) {
      return false;
    }
    if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
      return false;
    }
    if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
      return false;
    }
    if (arguments.containsKey("season_id") != that.arguments.containsKey("season_id")) {
      return false;
    }
    if (getSeasonId() != that.getSeasonId()) {
      return false;
    }
    if (arguments.containsKey("crud_action") != that.arguments.containsKey("crud_action")) {
      return false;
    }
    if (getCrudAction() != null ? !getCrudAction().equals(that.getCrudAction()) : that.getCrudAction() != null) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getMemberType() != null ? getMemberType().hashCode() : 0);
    result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
    result = 31 * result + getSeasonId();
    result = 31 * result + (getCrudAction() != null ? getCrudAction().hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString() {
    return "RosterCrudFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", memberType=" + getMemberType()
        + ", rosterId=" + getRosterId()
        + ", seasonId=" + getSeasonId()
        + ", crudAction=" + getCrudAction()
        + "}";
  }
  
  /**
   * Keeps its own map. Keys whose setter was never called stay absent rather than defaulted, and
   * toBundle and toSavedStateHandle fill them in only later.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();
    
    public Builder() {
    }
    
    /**
     * Copies the original's entries, so setters change only the instances this Builder later
     * builds.
     */
    public Builder(@NonNull RosterCrudFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }
    
    @NonNull
    public RosterCrudFragmentArgs build() {
      // Each call copies the current map, so one Builder can produce several independent
      // instances, each with the values set so far.
      RosterCrudFragmentArgs result = new RosterCrudFragmentArgs(arguments);
      return result;
    }
    
    @NonNull
    public Builder setTeamId(@NonNull String teamId) {
      // @NonNull is only an annotation, so the check happens at run time. A null throws
      // IllegalArgumentException instead of being stored. The other string setters do the same.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }
    
    @NonNull
    public Builder setMemberType(@NonNull String memberType) {
      if (memberType == null) {
        throw new IllegalArgumentException("Argument \"member_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("member_type", memberType);
      return this;
    }
    
    @NonNull
    public Builder setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }
    
    @NonNull
    public Builder setSeasonId(int seasonId) {
      // An int cannot be null, so this setter has no check; the value is boxed into the map.
      this.arguments.put("season_id", seasonId);
      return this;
    }
    
    @NonNull
    public Builder setCrudAction(@NonNull String crudAction) {
      if (crudAction == null) {
        throw new IllegalArgumentException("Argument \"crud_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("crud_action", crudAction);
      return this;
    }
    
    /**
     * Returns what a setter stored or what was copied from an original; nothing is defaulted here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }
    
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMemberType() {
      return (String) arguments.get("member_type");
    }
    
    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }
    
    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return (int) arguments.get("season_id");
    }
    
    /**
     * Reads crud_action as last stored by setCrudAction or copied from an original.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCrudAction() {
      return (String) arguments.get("crud_action");
    }
  }
}
