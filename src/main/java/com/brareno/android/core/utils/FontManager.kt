/*
 * Sets up emoji rendering from a downloadable font and loads three Open Sans typefaces from app
 * resources into shared properties. The properties start as platform defaults and keep them until
 * init runs. Callers that read them earlier, or after a failed load, get the fallback. init must
 * be called with a Context before the loaded faces are available.
 */
package com.brareno.android.core.utils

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

    val TAG = "FontManager"

    var openSansRegular: Typeface = Typeface.DEFAULT
        private set
    var openSansBold: Typeface = Typeface.DEFAULT_BOLD
        private set
    var openSansSemiBold: Typeface = Typeface.DEFAULT_BOLD
        private set

    /**
     * A dedicated background looper thread is started when the object is first initialised.
     */
    private val handler: Handler = run {
        val thread = HandlerThread("fonts")
        thread.start()
        Handler(thread.looper)
    }

    /**
     * Initialises EmojiCompat and loads the Open Sans typefaces.
     */
    fun init(context: Context) {
        setupEmojiCompat(context)
        loadOpenSansFonts(context)
    }

    private fun setupEmojiCompat(context: Context) {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        // setReplaceAll(true) makes EmojiCompat replace every emoji it can render, not only those
        // the system font lacks; the callback only logs success or failure.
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
        EmojiCompat.init(config)
    }

    private fun loadOpenSansFonts(context: Context) {
        // Each font loads in its own try, so one missing or failing resource leaves only that
        // property on its default.
        try {
            openSansRegular = ResourcesCompat.getFont(context, R.font.open_sans_regular) ?: Typeface.DEFAULT
        } catch (e: Exception) { /* use default */ }
        try {
            openSansBold = ResourcesCompat.getFont(context, R.font.open_sans_bold) ?: Typeface.DEFAULT_BOLD
        } catch (e: Exception) { /* use default */ }
        try {
            openSansSemiBold = ResourcesCompat.getFont(context, R.font.open_sans_semibold) ?: Typeface.DEFAULT_BOLD
        } catch (e: Exception) { /* use default */ }
    }
}
