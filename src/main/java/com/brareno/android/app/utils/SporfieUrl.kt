package com.brareno.android.app.utils

import android.net.Uri
import com.brareno.android.app.R
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.utils.strings.orDefault
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date

data class SporfieUrl(val startDateTime: Date, val duration: Long = DEFAULT_DURATION, val eventId: String, val eventName: String, val sportId: Int, val locationLatitude: Double = 0.0, val locationLongitude: Double = 0.0, val locationName: String = "", val homeTeamName: String? = null, val awayTeamName: String? = null) {

    /**
     * This is read when the instance is constructed, so the application context must be set before
     * any instance exists.
     */
    private val fallbackUrl: String = BrareNoApplication.sContext.getString(R.string.sporfie_fallback_url)

    private fun getBaseUrl(): String {
        //Build up the base URL and add query parameters
        val sporfieUriBuilder = Uri.parse(BrareNoApplication.sContext.getString(R.string.sporfie_host)).buildUpon()
        sporfieUriBuilder.path("/")
        sporfieUriBuilder.appendQueryParameter("extEventID", eventId)
        sporfieUriBuilder.appendQueryParameter("action", "se-create")
        sporfieUriBuilder.appendQueryParameter("name", eventName)
        sporfieUriBuilder.appendQueryParameter("announcedTime", startDateTime.time.toString())
        sporfieUriBuilder.appendQueryParameter("duration", if (duration > 0) duration.toString() else DEFAULT_DURATION.toString()) //Fall back to the default for non-positive durations
        sporfieUriBuilder.appendQueryParameter("sport", sportId.toString())
        sporfieUriBuilder.appendQueryParameter("locLat", locationLatitude.toString())
        sporfieUriBuilder.appendQueryParameter("locLng", locationLongitude.toString())
        sporfieUriBuilder.appendQueryParameter("locName", locationName.orDefault(BrareNoApplication.sContext.getString(R.string.unknown)))

        //Append optional fields
        if (homeTeamName != null) {
            sporfieUriBuilder.appendQueryParameter("homeTeam", homeTeamName)
        }
        if (awayTeamName != null) {
            sporfieUriBuilder.appendQueryParameter("awayTeam", awayTeamName)
        }

        //Append the built URI and the fallback URL to the base
        // Manually escape the URI characters that the builder leaves unescaped
        return (sporfieUriBuilder.build().toString() + "&$" + "fallback_url=" + fallbackUrl)
                .replace("!", "%21")
                .replace("*", "%2A")
                .replace("(", "%28")
                .replace(")", "%29")
                .replace("'", "%27")
    }

    /**
     * Gets the final URL this models fields combined into a string that can be loaded on an
     * android device.  Any call to this method MUST be inside a try/catch block as it can
     * throw a NoSuchAlgorithmException
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getUrl(): String {
        //Get the signature for the md5 hash Sporfie requires
        val baseUrl = getBaseUrl()
        // The secret is only appended to the hashed text; the returned URL carries the hash but
        // never the secret itself.
        val base = baseUrl + BrareNoApplication.sContext.getString(R.string.sporfie_secret)

        // This signs the exact string returned below, so the escaping applied to the base URL must
        // match what is actually sent.
        val digest = MessageDigest.getInstance("MD5")
        digest.update(base.toByteArray())
        val messageDigest = digest.digest()

        // Create HexString
        val hexString = BigInteger(1, messageDigest).toString(16)
        // BigInteger drops leading zero digits; padding restores the fixed 32 hex characters of a
        // 16-byte MD5. For example, a digest starting 0x0f prints as "f..." and becomes "0f...".
        return baseUrl + "&hash=" + hexString.padStart(32, '0')
    }

    companion object {

        /**
         * Used when the event has no game or the game has no sport id.
         */
        private const val DEFAULT_SPORFIE_SPORT_ID = 27
        /**
         * This is 3,600,000 ms. It also replaces zero or negative durations, such as those from
         * events whose end precedes their start.
         */
        private const val DEFAULT_DURATION = 3600000L //1 hour in ms

        /**
         * Creates a sporfie url model from an event model
         */
        @JvmStatic
        fun buildFromEvent(event: Event2) = SporfieUrl(
            startDateTime = event.start_date_time,
            duration = event.end_date_time.time.minus(event.start_date_time.time),
            eventId = event.eventId.removeSuffix("000"), //trim trailing "000" from event Id
            eventName = event.title ?: "",
            sportId = event.game?.sport_id ?: DEFAULT_SPORFIE_SPORT_ID,
            locationName = event.location ?: "",
            homeTeamName = event.game?.homeTeam?.name,
            awayTeamName = event.game?.awayTeam?.name
        )
    }
}
