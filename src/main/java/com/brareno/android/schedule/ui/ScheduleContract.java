/*
 * Defines the view–presenter contract for a schedule screen that lists events. The Presenter
 * receives user actions and drives the View through loading, zero-state, list and scroll calls.
 * Those actions are switching between upcoming and all events, scrolling between dates, jumping to
 * today, subscribing via iCal, and creating or removing events. ScheduleListItemView is a separate
 * callback for individual rows: they report errors, ask for a refresh by position and hand RSVP
 * submissions onward.
 */
package com.brareno.android.schedule.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.Rsvp;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.base.BasePresenterContract;
import com.brareno.android.core.base.BaseViewContract;
import com.brareno.android.core.intent.EventIntent;
import com.brareno.android.schedule.listitems.ScheduleListItem;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

public interface ScheduleContract {

    interface View extends BaseViewContract {
        void showLoadingState();

        void hideLoadingState();

        /**
         * Takes a string resource id so the presenter chooses which empty-state message appears.
         */
        void showZeroState(@StringRes int descriptionTextId);

        void hideZeroState();

        void addItem(final ScheduleListItem listItem);

        void setEventListData(ArrayList<ScheduleListItem> eventListData);

        void revealPastEvents();

        void deleteItems();

        /**
         * Removes only the items dated before the given day, unlike deleteItems.
         */
        void deleteItemsPriorTo(LocalDate date);

        void scrollToDate(ZonedDateTime date);

        void smoothScrollToDate(@NonNull ZonedDateTime date);

        void showTodayButton(boolean animate, boolean visible);

        void hideScheduleList();

        void showScheduleList();

        void launchEventDetails(EventIntent.Builder intentBuilder, final String eventId);
    }

    interface ScheduleListItemView {
        void showError(@StringRes int errorMessageId);

        void notifyItemChanged(int position);

        /**
         * Both comments and observer may be null, so a row can submit an RSVP without receiving
         * the result.
         */
        void userClickedRsvp(String scheduleableId,
                             int rsvpStatus,
                             int numberAttending,
                             @Nullable String comments,
                             ZonedDateTime startTime,
                             @Nullable ApiSingleObserver<ResultModel<Rsvp>> observer);
    }

    interface Presenter extends BasePresenterContract {
        boolean isGlobalSchedule();

        void loadNewlyCreatedEvent(String newEventId);

        void upcomingEventsSelected();

        void allEventsSelected();

        /**
         * Either visible item may be null; the outcome is meant for View.showTodayButton.
         */
        void determineTodayButtonState(@Nullable ScheduleListItem firstVisibleItem, @Nullable ScheduleListItem lastVisibleItem);

        void iCalSubscribeClicked(Context context);

        void userNavigatedToday();

        /**
         * Reports the start and end dates of the range the user has scrolled to.
         */
        void userDateChangedByScroll(ZonedDateTime startDate, ZonedDateTime endDate);

        void userRemovedEventWithId(String itemId);
    }
}
