/*
 * Exercises the team News tool, opened from the team page: reading an article, swiping to the next
 * one, and sharing both from the article's menu and from a list row's share icon. Sharing is
 * checked through the intent captured by Robolectric's shadow: a chooser that wraps an inner
 * intent whose EXTRA_TEXT holds the shared text.
 */
package com.brareno.android.app.team.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brareno.android.app.R;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class NewsTest extends AppTest {

    /** The team page's News tool, pressed on the Tigers' page as a person would. */
    public static Activity news(Activity from) {
        // Opens the team page for "tm-tigers" and presses its "News" tool through TeamTools.
        return TeamTools.open(TeamTools.teamPage(from, "tm-tigers"), "News");
    }

    /** Opens the article from the news list. */
    public static Activity article(Activity news, String title) {
        Taps.text(news, title);
        // Taps the title in the list and returns the detail activity that the tap starts.
        return Run.awaitNext(news, Duration.ofSeconds(10));
    }

    @Test
    public void readsSwipesAndSharesArticles() {
        Activity news = news(Accounts.signInAsAdmin());
        Taps.await(news, "Picture day next week");
        Activity detail = article(news, "Tigers win away opener");
        Taps.await(detail, "Sam Player scored twice.");

        ViewPager pager = detail.findViewById(R.id.vp_news);
        // Moves the pager to the other page (0 becomes 1, anything else becomes 0), so the swipe
        // works whichever page the detail opened on.
        pager.setCurrentItem(pager.getCurrentItem() == 0 ? 1 : 0);
        Run.settle(Duration.ofMillis(500));
        Taps.await(detail, "Wear the home kit.");

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Run.settle(Duration.ofMillis(500));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text starts with the title of the page now showing, so the menu shares the
        // current page rather than the article that was first tapped.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Picture day next week"));
    }

    @Test
    public void sharesAnArticleWithoutATitleFromTheList() {
        // Builds a news item that has every field except a title, to test sharing an untitled
        // article.
        JsonObject untitled = new JsonObject();
        untitled.addProperty("teaser", "Bring water.");
        untitled.addProperty("author", "Alex Coach");
        untitled.addProperty("news_date", "2026-01-01T10:00:00Z");
        untitled.addProperty("sanitized_content", "<p>Bring water to practice.</p>");
        untitled.addProperty("url_string", "https://teams.example.org/news/untitled");
        JsonObject thumbs = new JsonObject();
        thumbs.addProperty("large", "{base}/uploads/seed/alex.png");
        thumbs.addProperty("medium", "{base}/uploads/seed/alex.png");
        untitled.add("thumbnails", thumbs);
        JsonArray teams = new JsonArray();
        teams.add("101");
        untitled.add("$team_ids", teams);
        // add returns the stored record, and its generated id is what identifies this item's row
        // in the list below.
        int id = TestServer.get().data().add("news", untitled, true).get("id").getAsInt();

        Activity news = news(Accounts.signInAsAdmin());
        Taps.await(news, "Picture day next week");
        ViewGroup rows = news.findViewById(R.id.rvNewsList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's tag is its NewsViewData, so comparing ids clicks the share icon of the
            // untitled item only. The row must be attached to be among the children.
            if (((NewsViewData) rows.getChildAt(i).getTag()).getId() == id) {
                rows.getChildAt(i).findViewById(R.id.iv_share).performClick();
            }
        }
        Run.settle(Duration.ofMillis(500));
        Intent share = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The expected text is a single space followed by the item's url_string, so the missing
        // title leaves an empty part before the separator.
        assertEquals(" https://teams.example.org/news/untitled",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
