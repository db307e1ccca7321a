package com.brareno.android.app.mainnav;

import android.net.Uri;

import androidx.annotation.IdRes;

import com.brareno.android.core.base.BaseViewContract;

/**
 * Contract between MainActivity (the tab host) and MainPresenter.
 */
public interface MainActivityContract {

    interface View extends BaseViewContract {
        /** Selects the bottom-navigation tab with this menu id. */
        void selectTab(@IdRes int id);

        /** Shows or hides the unread dot on the Chats tab. */
        void showChatsUnread(boolean show);

        /** Shows the release notes, given as HTML, in a dialog. */
        void showReleaseNotes(String releaseNotes);

        /** Opens a marketing (SFMC) link. */
        void showSFMCContent(Uri uri);
    }
}
