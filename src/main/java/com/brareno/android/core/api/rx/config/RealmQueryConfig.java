/*
 * Collects filters for a Realm model class and turns them into a RealmQuery over the local store.
 * Integer and string equality filters are kept in maps keyed by property name. An optional start
 * bound and end bound each carry their own property name, and getQuery applies every filter in
 * turn. purgeAllStale switches getQuery to return the whole table unfiltered.
 */
package com.brareno.android.core.api.rx.config;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RealmQueryConfig {
    private Class mClass;
    private HashMap<String, Integer> mSearchEqualityInt;
    private Date mStartDate;
    private Date mEndDate;
    private String mStartDateName;
    private String mEndDateName;
    private boolean mPurgeTable;
    private HashMap<String, String> mSearchEqualityString;

    public RealmQueryConfig(Class clazz) {
        mClass = clazz;
    }

    /**
     * Once set, getQuery ignores every filter and matches all rows of the class.
     */
    public void purgeAllStale() {
        mPurgeTable = true;
    }

    /**
     * Adding the same property again replaces the earlier value instead of adding a second
     * condition.
     */
    public void addEqualityInt(String property, int value) {
        if (mSearchEqualityInt == null) {
            mSearchEqualityInt = new HashMap<>();
        }
        mSearchEqualityInt.put(property, value);
    }

    public void addEqualityString(String property, String value) {
        if (mSearchEqualityString == null) {
            mSearchEqualityString = new HashMap<>();
        }
        mSearchEqualityString.put(property, value);
    }

    /**
     * Each bound stores its own property name, so start and end may apply to different date
     * fields.
     */
    public void setStartDateInclusive(String property, Date date) {
        mStartDateName = property;
        mStartDate = date;
    }

    public void setEndDateInclusive(String property, Date date) {
        mEndDateName = property;
        mEndDate = date;
    }

    @NonNull
    public RealmQuery getQuery(Realm realm) {
        // All conditions are chained on one query, so they combine with AND.
        RealmQuery query = realm.where(mClass);
        if (mPurgeTable) {
            return query;
        } else {
            if (null != mSearchEqualityInt && !mSearchEqualityInt.isEmpty()) {
                for (Map.Entry<String, Integer> entry : mSearchEqualityInt.entrySet()) {
                    query = query.equalTo(entry.getKey(), entry.getValue());
                }
            }
            if (null != mSearchEqualityString && !mSearchEqualityString.isEmpty()) {
                for (Map.Entry<String, String> entry : mSearchEqualityString.entrySet()) {
                    query = query.equalTo(entry.getKey(), entry.getValue());
                }
            }
            // Both bounds include their end points. A start of the 1st and an end of the 5th on
            // the same property match dates from the 1st through the 5th, the ends included.
            if (null != mStartDate) {
                query = query.greaterThanOrEqualTo(mStartDateName, mStartDate);
            }
            if (null != mEndDate) {
                query = query.lessThanOrEqualTo(mEndDateName, mEndDate);
            }
            return query;
        }
    }


}
