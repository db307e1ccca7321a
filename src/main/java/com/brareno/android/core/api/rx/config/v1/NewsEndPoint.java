/*
 * Builds the path for News records: either the article list, or one article once setId gets a
 * positive id. It also carries list fields: a basic_html flag, a limit of 100 and a raw query
 * string that names one team.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.News;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class NewsEndPoint extends EndPointConfig<News> {

    private static final String PATH = "news_articles";
    private static final String ITEM_PATH = "/news_articles/%d";

    private int $id;

    public boolean basic_html = true;
    public int limit = 100;
    public String raw_query_params;

    public NewsEndPoint(final int teamId) {
        super(News.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();

        // For teamId 42, the raw string becomes "connections[team][]=42".
        StringBuilder sb = new StringBuilder();
        sb.append("connections[team][]=");
        sb.append(String.valueOf(teamId));

        raw_query_params = sb.toString();
    }

    @Override
    public String getPath() {
        // Any id of zero or below gives the list path, while setId(5) gives "/news_articles/5".
        if ($id > 0) {
            return String.format(Locale.ROOT, ITEM_PATH, $id);
        }
        return PATH;
    }

    public void setId(int id) {
        this.$id = id;
    }

}
