/*
 * Holds the app's shared typefaces and sets up EmojiCompat. The typeface properties start as
 * system defaults, so code that reads them before init still gets a usable font. init(context)
 * starts EmojiCompat with a downloadable emoji font and then loads the Open Sans fonts from
 * resources on the calling thread. A background looper thread is started when the object is first
 * accessed.
 */
package com.brareno.android.core.utils.managers

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import com.brareno.android.core.R

object FontManager {
    val TAG = "javaClass"

    // Typeface properties
    var openSansRegular: Typeface = Typeface.DEFAULT
        private set
    var openSansBold: Typeface = Typeface.DEFAULT_BOLD
        private set
    var openSansSemiBold: Typeface = Typeface.DEFAULT_BOLD
        private set

    private val handler: Handler

    /**
     * Runs once, on first access to the object, and binds the handler to the looper of the started
     * thread.
     */
    init {
        val thread = HandlerThread("fonts")
        thread.start()
        handler = Handler(thread.looper)
    }

    fun init(context: Context){
        setupEmojiCompat(context = context)
        loadOpenSansFonts(context = context)
    }

    private fun setupEmojiCompat(context: Context){
        // Names the Play Services font provider and the certificate array used to verify it.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        // setReplaceAll(true) renders every emoji with the EmojiCompat font, not only those the
        // system cannot show.
        val config = FontRequestEmojiCompatConfig(context, fontRequest)
            .setReplaceAll(true)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    Log.i(TAG, "EmojiCompat initialized")
                }

                override fun onFailed(throwable: Throwable?) {
                    Log.e(TAG, "EmojiCompat initialization failed", throwable)
                }
            })
        // EmojiCompat loads the font asynchronously, and the callback above only logs the outcome.
        EmojiCompat.init(config)
    }

    private fun loadOpenSansFonts(context: Context) {

        // A font that fails to load keeps the current typeface
        try {
            // A null result falls back to the default typeface.
            openSansRegular = ResourcesCompat.getFont(context, R.font.open_sans_regular) ?: Typeface.DEFAULT
        } catch (e: Exception) {
        }

        try {
            openSansBold = ResourcesCompat.getFont(context, R.font.open_sans_bold) ?: Typeface.DEFAULT_BOLD
        } catch (e: Exception) {
        }

        try {
            openSansSemiBold = ResourcesCompat.getFont(context, R.font.open_sans_semibold) ?: Typeface.DEFAULT_BOLD
        } catch (e: Exception) {
        }
    }
}
