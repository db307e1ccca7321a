/*
 * Maps a numeric sport id to a sport-specific placeholder image and loads team logos into a
 * BezelImageView through Glide, showing that placeholder tinted with the team's primary color
 * while the logo loads. For showTeamLogo and getDefaultLogo the placeholders are cached lazily as
 * ConstantState in static fields, one per sport plus a generic fallback, so each resource is read
 * once and each caller gets its own Drawable from newDrawable(). getTeamPlaceholderDrawable and
 * getTeamPlaceholderBitmap follow the same sport mapping but load a new drawable on every call,
 * without the cache. init is optional, because getDefaultTeamColor also fills the default color on
 * demand.
 */
package com.brareno.android.views.team;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.utils.bitmaps.BitmapUtility;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class TeamLogoUtils {
    private static final String TAG = "TeamLogoUtils";
    /**
     * Sport ids that callers pass to showTeamLogo and to the placeholder getters; any id without a
     * matching case, such as 0 or 99, falls back to the team flag placeholder.
     */
    private static final int ICE_HOCKEY_SPORT_ID = 1;
    private static final int BASKETBALL_SPORT_ID = 7;
    private static final int RUGBY_SPORT_ID = 16;
    private static final int LACROSSE_SPORT_ID = 3;
    private static final int BASEBALL_SPORT_ID = 4;
    private static final int SOCCER_SPORT_ID = 5;
    private static final int TENNIS_SPORT_ID = 10;
    private static final int FOOTBALL_SPORT_ID = 11;
    private static final int VOLLEYBALL_SPORT_ID = 12;
    private static final int CANADIAN_FOOTBALL_SPORT_ID = 26;
    // Shown with the rugby placeholder
    private static final int RUBY_WHEELCHAIR_SPORT_ID = 25;


    /**
     * Lazily filled caches, each null until getTeamPlaceholder first needs that sport. Keeping the
     * ConstantState instead of a Drawable lets every caller build its own Drawable from it.
     */
    private static Drawable.ConstantState sRawIceHockeyPlaceholder;
    private static Drawable.ConstantState sRawBasketballPlaceholder;
    private static Drawable.ConstantState sRawRugbyPlaceholder;
    private static Drawable.ConstantState sRawLacrossePlaceholder;
    private static Drawable.ConstantState sRawBaseballPlaceholder;
    private static Drawable.ConstantState sRawSoccerPlaceholder;
    private static Drawable.ConstantState sRawTennisPlaceholder;
    private static Drawable.ConstantState sRawFootballlaceholder;
    private static Drawable.ConstantState sRawVolleyballPlaceholder;

    private static Drawable.ConstantState sRawTeamPlaceholder;

    /**
     * Used when a caller passes 0 as primaryColor; a value of 0 here also means it has not been
     * loaded yet.
     */
    @ColorInt
    private static int sDefaultTeamColor;

    private TeamLogoUtils() {
        // Private constructor
    }

    /**
     * Initialize this class by pre-fetching data that could be used in
     * the showTeamLogo method.
     *
     * @param context any Context
     */
    public static void init(Context context) {
        loadResources(context);
    }

    /**
     * Loads the default color eagerly and can be called directly from tests; getDefaultTeamColor
     * loads the same color on demand if this never runs.
     */
    @VisibleForTesting
    public static void loadResources(Context context) {
        sDefaultTeamColor = ContextCompat.getColor(context, R.color.gray);
    }

    /**
     * Tints the sport placeholder with primaryColor and asks Glide to load logo as a
     * center-cropped bitmap into view, with the placeholder shown until it arrives. A primaryColor
     * of 0 is treated as absent and replaced by the default team color. Exceptions thrown while
     * building or starting the request are logged and not rethrown.
     */
    public static void showTeamLogo(BezelImageView view, String logo, @ColorInt int primaryColor, int sportId) {
        Drawable.ConstantState placeholder = getTeamPlaceholder(view.getContext(), sportId);
        if (primaryColor == 0) {
            primaryColor = getDefaultTeamColor(view.getContext());
        }
        Drawable tintedPlaceholder = null;
        // The null check covers a drawable that has no ConstantState; Glide then runs with no
        // placeholder.
        if (placeholder != null) {
            // A fresh Drawable is tinted instead of caching a tinted one, because each team can
            // have its own primary color while the cached state is shared by all teams of that
            // sport.
            tintedPlaceholder = placeholder.newDrawable();
            ColorUtils.setDrawableTintColor(tintedPlaceholder, primaryColor);
        }
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(tintedPlaceholder)
                    .centerCrop();
            // Glide.with ties the request to the view's context, and asBitmap decodes the logo as
            // a Bitmap before it is set on the BezelImageView.
            Glide
                    .with(view.getContext())
                    .asBitmap()
                    .load(logo)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            // Fail gracefully and log the error.
            SNLog.e(TAG, "Error setting team logo");
        }
    }

    /**
     * Fills the color on first use if init or loadResources has not run. Since 0 marks the
     * unloaded state, a resource color equal to 0 would be read again on every call.
     */
    @ColorInt
    private static int getDefaultTeamColor(Context context) {
        if (sDefaultTeamColor == 0) {
            sDefaultTeamColor = ContextCompat.getColor(context, R.color.gray);
        }
        return sDefaultTeamColor;
    }

    /**
     * Returns the cached ConstantState for sportId and loads its drawable on first use. Example:
     * ids 11 and 26 both use the football field, so whichever comes first loads it and the other
     * reuses it; id 25 shares the rugby field with 16 the same way.
     */
    private static Drawable.ConstantState getTeamPlaceholder(Context context, int sportId) {
        Drawable.ConstantState placeholder;
        switch (sportId) {
            case ICE_HOCKEY_SPORT_ID:
                if (sRawIceHockeyPlaceholder == null) {
                    // Only the ConstantState is kept; the Drawable returned by getDrawable is not
                    // stored.
                    sRawIceHockeyPlaceholder = ContextCompat.getDrawable(context, R.drawable.ice_hockey).getConstantState();
                }
                placeholder = sRawIceHockeyPlaceholder;
                break;
            case BASKETBALL_SPORT_ID:
                if (sRawBasketballPlaceholder == null) {
                    sRawBasketballPlaceholder = ContextCompat.getDrawable(context, R.drawable.basketball).getConstantState();
                }
                placeholder = sRawBasketballPlaceholder;
                break;
            case RUGBY_SPORT_ID:
            case RUBY_WHEELCHAIR_SPORT_ID:
                if (sRawRugbyPlaceholder == null) {
                    sRawRugbyPlaceholder = ContextCompat.getDrawable(context, R.drawable.rugby).getConstantState();
                }
                placeholder = sRawRugbyPlaceholder;
                break;
            case LACROSSE_SPORT_ID:
                if (sRawLacrossePlaceholder == null) {
                    sRawLacrossePlaceholder = ContextCompat.getDrawable(context, R.drawable.lacrosse).getConstantState();
                }
                placeholder = sRawLacrossePlaceholder;
                break;
            case BASEBALL_SPORT_ID:
                if (sRawBaseballPlaceholder == null) {
                    sRawBaseballPlaceholder = ContextCompat.getDrawable(context, R.drawable.baseball).getConstantState();
                }
                placeholder = sRawBaseballPlaceholder;
                break;
            case SOCCER_SPORT_ID:
                if (sRawSoccerPlaceholder == null) {
                    sRawSoccerPlaceholder = ContextCompat.getDrawable(context, R.drawable.soccer).getConstantState();
                }
                placeholder = sRawSoccerPlaceholder;
                break;
            case TENNIS_SPORT_ID:
                if (sRawTennisPlaceholder == null) {
                    sRawTennisPlaceholder = ContextCompat.getDrawable(context, R.drawable.tennis).getConstantState();
                }
                placeholder = sRawTennisPlaceholder;
                break;
            case FOOTBALL_SPORT_ID:
            case CANADIAN_FOOTBALL_SPORT_ID:
                if (sRawFootballlaceholder == null) {
                    sRawFootballlaceholder = ContextCompat.getDrawable(context, R.drawable.football).getConstantState();
                }
                placeholder = sRawFootballlaceholder;
                break;
            case VOLLEYBALL_SPORT_ID:
                if (sRawVolleyballPlaceholder == null) {
                    sRawVolleyballPlaceholder = ContextCompat.getDrawable(context, R.drawable.volleyball).getConstantState();
                }
                placeholder = sRawVolleyballPlaceholder;
                break;
            default:
                if (sRawTeamPlaceholder == null) {
                    sRawTeamPlaceholder = ContextCompat.getDrawable(context, R.drawable.team_flag_circle).getConstantState();
                }
                placeholder = sRawTeamPlaceholder;
        }
        return placeholder;
    }

    /**
     * Uncached counterpart of getTeamPlaceholder with the same sport-to-resource mapping, so a new
     * sport must be added to both switches. AppCompatResources also inflates vector drawables on
     * older API levels.
     */
    public static Drawable getTeamPlaceholderDrawable(Context context, int sportId) {
        Drawable placeholder;
        switch (sportId) {
            case ICE_HOCKEY_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.ice_hockey);
                break;
            case BASKETBALL_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.basketball);
                break;
            case RUGBY_SPORT_ID:
            case RUBY_WHEELCHAIR_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.rugby);
                break;
            case LACROSSE_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.lacrosse);
                break;
            case BASEBALL_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.baseball);
                break;
            case SOCCER_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.soccer);
                break;
            case TENNIS_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.tennis);
                break;
            case FOOTBALL_SPORT_ID:
            case CANADIAN_FOOTBALL_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.football);
                break;
            case VOLLEYBALL_SPORT_ID:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.volleyball);
                break;
            default:
                placeholder = AppCompatResources.getDrawable(context, R.drawable.team_flag_circle);
        }
        return placeholder;
    }

    /**
     * Renders the uncached, untinted placeholder into a bitmap through BitmapUtility.
     */
    public static Bitmap getTeamPlaceholderBitmap(Context context, int sportId) {
        Drawable placeholder = getTeamPlaceholderDrawable(context, sportId);
        return BitmapUtility.getBitmapFromDrawable(placeholder);
    }

    /**
     * Builds an untinted Drawable from the same cached state that showTeamLogo uses, filling the
     * cache for that sport if needed.
     */
    public static Drawable getDefaultLogo(Context context, int sportId) {
        return getTeamPlaceholder(context, sportId).newDrawable();
    }
}
