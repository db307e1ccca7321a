/*
 * Drives the team Messages tool end to end under Robolectric: composing, reading, trashing and
 * replying, with each effect confirmed by polling the test server's data. The helpers open the
 * list screen from a signed-in activity and find a visible TextView by its exact text. They also
 * deliver a down/up touch pair straight to a RecyclerView, because the list rows react to touches
 * and not to clicks. sendEnabled rebuilds the options menu before it reads the send item, so the
 * state it reports matches the current field contents.
 */
package com.brareno.android.app.team.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.messages.list.MessagesListActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;

import org.junit.Test;

import java.time.Duration;

public class MessagesTest extends AppTest {

    /** The team page's Messages tool, as TeamViewModel sends it. */
    static Activity messages(Activity from) {
        // Builds the team-page intent for the list activity with the team key "tm-tigers", starts
        // it through Run.start and returns the running activity.
        return Run.start(BaseTeamActivity.createTeamPageIntent(from, MessagesListActivity.class, "tm-tigers"));
    }

    /** Taps the list row at index as a finger would (the list reads touches, not clicks). */
    static void touch(RecyclerView list, int index) {
        // Waits up to 20 seconds for the rows to be attached, since getChildAt only sees rows that
        // are currently built; index must be below that count or the wait fails.
        Run.until(() -> list.getChildCount() > index, Duration.ofSeconds(20), "recipient rows");
        touch(list, list.getChildAt(index));
    }

    /** Taps the row of a list that shows the text. */
    static void touch(Activity activity, String text) {
        // The text must be showing in a visible view inside a list row. The loop then climbs from
        // the matched TextView to the direct child of the RecyclerView, which is the row that
        // receives the touch.
        View hit = find(activity.getWindow().getDecorView(), text);
        while (!(hit.getParent() instanceof RecyclerView)) {
            hit = (View) hit.getParent();
        }
        touch((RecyclerView) hit.getParent(), hit);
    }

    /**
     * Depth-first search that returns the first visible TextView whose text equals the string
     * exactly. A view that is not VISIBLE prunes its whole subtree, so text inside hidden
     * containers is never found. Returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so leaf views skip the loop. Children
        // are visited in index order, so the earliest match in layout order wins.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View hit = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * getLeft and getTop are relative to the list, which is the coordinate space that
     * list.dispatchTouchEvent expects. For example, a row at left 0, top 120, width 400 and height
     * 80 is touched at (200, 160).
     */
    static void touch(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share the same down time, and the up event is stamped 50 ms after it, so the
        // pair forms a single short tap at one point.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Gives the app 300 ms to react to the tap, for example by starting the next activity.
        Run.settle(Duration.ofMillis(300));
    }

    static boolean sendEnabled(Activity create) {
        // Invalidating makes the menu be prepared again. Without it the shadow's menu could still
        // hold the enabled state from before the fields changed.
        create.invalidateOptionsMenu();
        Run.settle(Duration.ofMillis(100));
        return shadowOf(create).getOptionsMenu().findItem(R.id.action_send).isEnabled();
    }

    @Test
    public void writesReadsAndTrashesMessages() {
        Activity list = messages(Accounts.signInAsAdmin());
        Taps.await(list, "Practice moved");
        Run.until(() -> list.findViewById(R.id.mainFab) != null && list.findViewById(R.id.mainFab).isShown(),
                Duration.ofSeconds(20), "the write button");
        list.findViewById(R.id.mainFab).performClick();
        Activity create = Run.awaitNext(list, Duration.ofSeconds(10));

        // The nanoTime suffix makes the subject unique, so the server lookup below can only match
        // the message sent in this run.
        String subject = "Snacks " + System.nanoTime();
        ((EditText) create.findViewById(R.id.et_subject)).setText(subject);
        ((EditText) create.findViewById(R.id.et_body)).setText("Bring oranges on Saturday.");
        // A subject and a body alone must leave send disabled; a recipient is still required.
        assertFalse(sendEnabled(create));
        // Focusing the recipient entry brings up the recipient list, and the first row of that
        // list is then picked by touch.
        create.findViewById(R.id.et_to_entry).requestFocus();
        Run.settle(Duration.ofMillis(300));
        touch(create.findViewById(R.id.rv_recipient_list), 0);
        assertTrue(sendEnabled(create));
        shadowOf(create).clickMenuItem(R.id.action_send);
        Run.until(() -> TestServer.get().data().find("team_messages", "subject", subject) != null,
                Duration.ofSeconds(20), "the message on the server");

        // The list activity is still alive under the compose screen, so touching its row opens the
        // message view as the next activity.
        touch(list, "Practice moved");
        Activity message = Run.awaitNext(list, Duration.ofSeconds(10));
        Taps.await(message, "Practice moved");
        assertTrue(Screen.text(message).contains("From Alex Coach"));

        Taps.text(message, "Trash");
        // Waits until the seeded message's "$folders" entry under key "1" reads "Trash" on the
        // server.
        Run.until(() -> "Trash".equals(TestServer.get().data().find("team_messages", "subject", "Practice moved")
                .getAsJsonObject("$folders").get("1").getAsString()), Duration.ofSeconds(20), "the message in the trash");

        // The folder tabs show their labels in upper case, so the tab is matched as "TRASH".
        Taps.text(list, "TRASH");
        Run.until(() -> {
            // Each folder page is a fragment carrying a folderName argument. The check passes only
            // when the Trash page's own view shows the message, so a match on another tab does not
            // count.
            for (Fragment page : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                if (page.getArguments() != null && "Trash".equals(page.getArguments().getString("folderName"))
                        && page.getView() != null && find(page.getView(), "Practice moved") != null) {
                    return true;
                }
            }
            return false;
        }, Duration.ofSeconds(20), "the message on the Trash tab");
    }

    @Test
    public void repliesToAMessageInTheInbox() {
        // Signs in with a non-admin account instead of the admin helper, then opens the same
        // seeded message.
        Activity list = messages(Accounts.signIn("jamie@example.com", "Secret123!"));
        Taps.await(list, "Practice moved");
        touch(list, "Practice moved");
        Activity message = Run.awaitNext(list, Duration.ofSeconds(10));
        Taps.await(message, "Practice moved");
        Taps.text(message, "Reply");
        Activity reply = Run.awaitNext(message, Duration.ofSeconds(10));
        // Gives the reply screen two seconds to fill in its subject and recipient before they are
        // checked.
        Run.settle(Duration.ofSeconds(2));
        assertEquals("Re: Practice moved", ((EditText) reply.findViewById(R.id.et_subject)).getText().toString());
        Taps.await(reply, "Alex Coach");
        String body = "See you there " + System.nanoTime();
        ((EditText) reply.findViewById(R.id.et_body)).setText(body);
        // With the subject and recipient already filled in, typing a body is enough to enable
        // send.
        assertTrue(sendEnabled(reply));
        shadowOf(reply).clickMenuItem(R.id.action_send);
        Run.until(() -> TestServer.get().data().find("team_messages", "body", body) != null,
                Duration.ofSeconds(20), "the reply on the server");
    }
}
