/*
 * Covers comments from a news article and from a photo's detail screen: posting a comment,
 * reporting one through ReportContentActivity, and an admin approving and then deleting a pending
 * comment seeded on the test server. rowAction drives a row's overflow popup, which opens in a
 * window of its own: it finds the row by its exact text, taps the row's more button, then searches
 * each window Robolectric's window manager holds, depth-first with find, for the popup's ListView
 * and clicks the item whose MenuItem id matches. Every server change is confirmed by polling
 * TestServer data.
 */
package com.brareno.android.app.team.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.view.MenuItem;
import android.view.WindowManager;
import android.content.Context;
import android.widget.TextView;

import com.brareno.android.app.R;
import com.brareno.android.app.content.ReportContentActivity;
import com.brareno.android.app.team.media.MediaDetailActionsTest;
import com.brareno.android.app.team.news.NewsTest;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

public class CommentsTest extends AppTest {

    /** Taps the row's "more" button and picks the popup's item. */
    static void rowAction(Activity comments, String text, int item) {
        ViewGroup rows = comments.findViewById(R.id.rv_comments);
        View row = null;
        // The loop does not stop at a match, so when several rows share the text the last one is
        // used.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView body = rows.getChildAt(i).findViewById(R.id.tv_comment);
            // contentEquals compares the whole text, so a row whose comment merely contains the
            // text is not picked.
            if (text.contentEquals(body.getText())) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull("row " + text, row);
        row.findViewById(R.id.iv_more).performClick();
        // A short settle lets the popup's window be added before the windows are scanned.
        Run.settle(Duration.ofMillis(200));
        WindowManager windows = (WindowManager) comments.getSystemService(Context.WINDOW_SERVICE);
        // Every window's view is searched, since the popup is not part of the activity's view
        // tree.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            ListView list = find(window);
            // The null check sits in the loop condition, so a window without a ListView is
            // skipped; each adapter item is cast to MenuItem to compare its id.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    Run.settle(Duration.ofMillis(200));
                    return;
                }
            }
        }
        // Reached when no window holds a popup item with the requested id.
        throw new AssertionError("no popup item " + item);
    }

    static ListView find(View view) {
        // Returns the view itself if it is a ListView, otherwise the first ListView found
        // depth-first among its children, or null for a view that is not a group.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView hit = find(((ViewGroup) view).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @Test
    public void readsPostsAndReportsCommentsOnAnArticle() {
        Activity news = NewsTest.news(Accounts.signInAsAdmin());
        Activity article = NewsTest.article(news, "Tigers win away opener");
        Taps.await(article, "Sam Player scored twice.");
        shadowOf(article).clickMenuItem(R.id.action_comments);
        Activity comments = Run.awaitNext(article, Duration.ofSeconds(10));
        Taps.await(comments, "Great game, Tigers!");

        EditText field = comments.findViewById(R.id.et_comment);
        View send = comments.findViewById(R.id.btn_send);
        // The test expects a three-letter comment to keep Send disabled and the longer text to
        // enable it.
        field.setText("abc");
        assertFalse(send.isEnabled());
        // nanoTime makes the text unique, so the server lookup by comment_text finds this comment.
        String text = "Well played " + System.nanoTime();
        field.setText(text);
        assertTrue(send.isEnabled());
        send.performClick();
        Run.until(() -> TestServer.get().data().find("comments", "comment_text", text) != null,
                Duration.ofSeconds(20), "the comment on the server");
        Taps.await(comments, text);
        Run.settle(Duration.ofSeconds(1));
        assertEquals("Send shows again for the next comment", View.VISIBLE, send.getVisibility());

        rowAction(comments, "Great game, Tigers!", R.id.action_report);
        // rowAction returns only after the popup click has settled, so the report intent can be
        // read without polling.
        Intent report = shadowOf(comments).getNextStartedActivity();
        assertEquals(ReportContentActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Comment", report.getStringExtra(ReportContentActivity.CONTENT_TYPE_KEY));
        // The recorded intent is started by hand, opening the report form with the same extras.
        Activity form = Run.start(report);
        String reason = "Rude " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_report_reason)).setText(reason);
        Run.settle(Duration.ofMillis(200));
        Taps.text(form, form.getString(R.string.report_content_button));
        // Waits on the whole list's text, then fetches the record by flag_reason to check its
        // fields.
        Run.until(() -> TestServer.get().data().list("content_reports").toString().contains(reason),
                Duration.ofSeconds(20), "the report");
        JsonObject sent = TestServer.get().data().find("content_reports", "flag_reason", reason);
        assertEquals("Comment", sent.get("content_type").getAsString());
        // The reported "Great game, Tigers!" comment is expected to have server id 1.
        assertEquals(1, sent.get("content_id").getAsInt());
    }

    @Test
    public void anAdminApprovesAndDeletesAMembersCommentOnAPhoto() {
        // The seeded comment is unapproved, on element 200 and owned by user 2, so the admin has a
        // comment to approve.
        JsonObject pending = new JsonObject();
        pending.addProperty("comment_element_id", 200);
        pending.addProperty("comment_text", "Pending " + System.nanoTime());
        pending.addProperty("commenters_name", "Jamie Parent");
        pending.addProperty("created_at", "2026-01-01T10:00:00Z");
        pending.addProperty("approved", false);
        pending.addProperty("$user_id", 2);
        // add returns the stored record; its generated id is kept to look the comment up as it
        // changes.
        int pendingId = TestServer.get().data().add("comments", pending, true).get("id").getAsInt();
        String text = pending.get("comment_text").getAsString();
        FragmentActivity detail = MediaDetailActionsTest.detail(Accounts.signInAsAdmin(), 1);
        Taps.await(detail, "Team photo");
        shadowOf(detail).clickMenuItem(R.id.action_comments);
        Activity comments = Run.awaitNext(detail, Duration.ofSeconds(10));
        Taps.await(comments, text);

        rowAction(comments, text, R.id.action_approve);
        Run.until(() -> TestServer.get().data().find("comments", "id", pendingId).get("approved").getAsBoolean(),
                Duration.ofSeconds(20), "the approval on the server");
        rowAction(comments, text, R.id.action_delete);
        // After deletion find returns null for that id; the row must then leave the screen too.
        Run.until(() -> TestServer.get().data().find("comments", "id", pendingId) == null,
                Duration.ofSeconds(20), "the comment gone from the server");
        Run.until(() -> !Screen.text(comments).contains(text), Duration.ofSeconds(10), "the row gone");
    }
}
