/*
 * Resolves sport-specific placeholder artwork and loads team logos into a BezelImageView. Sport
 * keys map to drawable resources, and any unknown key falls back to team_flag_circle.
 * getTeamPlaceholder caches the resulting ConstantState per key for the life of this object, and
 * showTeamLogo and getDefaultLogo build new drawables from that cache. getTeamPlaceholderDrawable
 * and getTeamPlaceholderBitmap load the resource directly on every call. showTeamLogo tints the
 * placeholder with the team color and passes it to Glide, which shows it while the logo bitmap
 * loads.
 */
package com.brareno.android.views.team

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareno.android.utils.bitmaps.BitmapUtility
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.R
import com.brareno.android.views.bezelimageview.BezelImageView

object TSTeamLogoUtils {

    private val sportResources: Map<String, Int>
    private val TAG = TSTeamLogoUtils::class.java.simpleName
    /**
     * Keyed by sport key rather than by resource id, so each unknown key gets its own entry for
     * the same flag artwork. A state cached through one Context is reused for every later Context.
     */
    private val drawableCache: MutableMap<String, Drawable.ConstantState?> = mutableMapOf()

    // Sport Keys
    private const val FOOTBALL_SPORT_KEY = "american_football"
    private const val BASEBALL_SPORT_KEY = "baseball"
    private const val LACROSSE_SPORT_KEY = "lacrosse"
    private const val ICE_HOCKEY_SPORT_KEY = "ice_hockey"
    private const val SOCCER_SPORT_KEY = "soccer"
    private const val BASKETBALL_SPORT_KEY = "basketball"
    private const val TENNIS_SPORT_KEY = "tennis"
    private const val VOLLEYBALL_SPORT_KEY = "volleyball"
    private const val BEACH_VOLLEYBALL_SPORT_KEY = "beach_volleyball"
    private const val RUGBY_SPORT_KEY = "rugby"
    private const val RUGBY_SEVENS_SPORT_KEY = "rugby_sevens"
    /**
     * Adaptive variants share artwork with their base sport; for example, the wheelchair baseball
     * key resolves to R.drawable.baseball.
     */
    private const val BASEBALL_WHEELCHAIR_SPORT_KEY = "wheelchair_baseball:adaptive:physical"
    private const val BASKETBALL_WHEELCHAIR_SPORT_KEY = "wheelchair_basketball:adaptive:physical"
    private const val TENNIS_WHEELCHAIR_SPORT_KEY = "wheelchair_tennis:adaptive:physical"
    private const val SOCCER_ADAPTIVE_PHYSICAL_SPORT_KEY = "soccer:adaptive:physical"
    private const val SOCCER_ADAPTIVE_VISUAL_SPORT_KEY = "soccer:adaptive:visual"
    private const val VOLLEYBALL_SITTING_SPORT_KEY = "sitting_volleyball:adaptive:physical"
    private const val RUGBY_WHEELCHAIR_SPORT_KEY = "wheelchair_rugby:adaptive:physical"

    init {
        sportResources = mapOf(
            ICE_HOCKEY_SPORT_KEY to R.drawable.ice_hockey,
            LACROSSE_SPORT_KEY to R.drawable.lacrosse,
            BASEBALL_SPORT_KEY to R.drawable.baseball,
            BASEBALL_WHEELCHAIR_SPORT_KEY to R.drawable.baseball,
            SOCCER_SPORT_KEY to R.drawable.soccer,
            SOCCER_ADAPTIVE_PHYSICAL_SPORT_KEY to R.drawable.soccer,
            SOCCER_ADAPTIVE_VISUAL_SPORT_KEY to R.drawable.soccer,
            BASKETBALL_SPORT_KEY to R.drawable.basketball,
            BASKETBALL_WHEELCHAIR_SPORT_KEY to R.drawable.basketball,
            TENNIS_SPORT_KEY to R.drawable.tennis,
            TENNIS_WHEELCHAIR_SPORT_KEY to R.drawable.tennis,
            FOOTBALL_SPORT_KEY to R.drawable.football,
            VOLLEYBALL_SPORT_KEY to R.drawable.volleyball,
            BEACH_VOLLEYBALL_SPORT_KEY to R.drawable.volleyball,
            VOLLEYBALL_SITTING_SPORT_KEY to R.drawable.volleyball,
            RUGBY_SPORT_KEY to R.drawable.rugby,
            RUGBY_SEVENS_SPORT_KEY to R.drawable.rugby,
            RUGBY_WHEELCHAIR_SPORT_KEY to R.drawable.rugby
        )
    }

    fun showTeamLogo(view: BezelImageView, logoUrl: String?, @ColorInt teamPrimaryColor: Int, sportKey: String) {
        // A color of 0 counts as missing and falls back to the gray resource; any other value is
        // used as given.
        val color = teamPrimaryColor.takeIf { it != 0 } ?: getDefaultTeamColor(view.context)

        // set default for bezel imageview and glide placeholder
        val defaultPlaceHolder = getTeamPlaceholder(view.context, sportKey)?.run {
            // Each call builds a new Drawable from the cached state to carry the tint. A null
            // state leaves Glide with no placeholder.
            val mutatingDrawable = this.newDrawable()
            ColorUtils.setDrawableTintColor(mutatingDrawable, color)
            mutatingDrawable
        }

        try {
            val requestOptions = RequestOptions().apply {
                placeholder(defaultPlaceHolder)
                centerCrop()
            }
            // asBitmap loads the URL as a Bitmap, and into(view) binds the request to this
            // BezelImageView. Exceptions thrown while building the request are logged without
            // their details and are not rethrown.
            Glide.with(view.context)
                .asBitmap()
                .load(logoUrl)
                .apply(requestOptions)
                .into(view)

        } catch (e: Exception) {
            SNLog.e(TAG, "Error setting team logo")
        }
    }

    @ColorInt
    private fun getDefaultTeamColor(context: Context): Int = ContextCompat.getColor(context, R.color.gray)

    private fun getTeamPlaceholder(context: Context, sportKey: String): Drawable.ConstantState? {
        // getOrPut computes the value again when the stored value is null, so a resource without a
        // ConstantState is looked up on every call. The !! throws if getDrawable returns null.
        return drawableCache.getOrPut(sportKey) {
            val drawableId = sportResources[sportKey] ?: R.drawable.team_flag_circle
            ContextCompat.getDrawable(context, drawableId)!!.constantState
        }
    }

    /**
     * Bypasses the cache and returns an untinted drawable, or null if AppCompatResources cannot
     * produce one.
     */
    fun getTeamPlaceholderDrawable(context: Context, sportKey: String): Drawable? {
        val drawableId = sportResources[sportKey] ?: R.drawable.team_flag_circle
        return AppCompatResources.getDrawable(context, drawableId)
    }

    fun getTeamPlaceholderBitmap(context: Context, sportKey: String): Bitmap? {
        val drawable = getTeamPlaceholderDrawable(context, sportKey)
        return BitmapUtility.getBitmapFromDrawable(drawable)
    }

    fun getDefaultLogo(context: Context, sportKey: String): Drawable {
        // The !! throws when the placeholder has no ConstantState; otherwise each call returns a
        // new untinted Drawable.
        return getTeamPlaceholder(context, sportKey)!!.newDrawable()
    }
}
