/*
 * Loads eight chat-bubble mask and background drawables from resources and exposes them through
 * the Drawables enum, which the chat adapter hands to its view holders. Each enum constant copies
 * its field's value once, when the enum class is first initialized. So initialize must run before
 * any Drawables constant is touched, and a later call to initialize does not change the constants.
 */
package com.brareno.android.app.messaging.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.brareno.android.app.R

object CachedResources {
    private var receivedRoundedTopMaskDrawable: Drawable? = null
    private var sentRoundedTopMaskDrawable: Drawable? = null
    private var receivedRoundedCornersMaskDrawable: Drawable? = null
    private var sentRoundedCornersMaskDrawable: Drawable? = null
    private var receivedTailMaskDrawable: Drawable? = null
    private var sentTailMaskDrawable: Drawable? = null
    private var receivedTextBubbleBottomRoundedDrawable: Drawable? = null
    private var sentTextBubbleBottomRoundedDrawable: Drawable? = null

    /**
     * Fills every field from the given context. The values only reach the enum if this runs before
     * Drawables is first loaded, because the constants read the fields once at that moment.
     */
    fun initialize(context: Context){
        receivedRoundedTopMaskDrawable      = ContextCompat.getDrawable(context, R.drawable.chat_bubble_rounded_top_offset_left_mask)
        sentRoundedTopMaskDrawable          = ContextCompat.getDrawable(context, R.drawable.chat_bubble_rounded_top_offset_right_mask)
        receivedRoundedCornersMaskDrawable  = ContextCompat.getDrawable(context, R.drawable.chat_bubble_offset_left_mask)
        sentRoundedCornersMaskDrawable      = ContextCompat.getDrawable(context, R.drawable.chat_bubble_offset_right_mask)
        receivedTailMaskDrawable            = ContextCompat.getDrawable(context, R.drawable.chat_bubble_left_tail_mask)
        sentTailMaskDrawable                = ContextCompat.getDrawable(context, R.drawable.chat_bubble_right_tail_mask)
        receivedTextBubbleBottomRoundedDrawable   = ContextCompat.getDrawable(context, R.drawable.chat_bubble_grey_background_rounded_bottom)
        sentTextBubbleBottomRoundedDrawable       = ContextCompat.getDrawable(context, R.drawable.chat_bubble_accent_background_rounded_bottom)


    }

    /**
     * Each constant keeps one Drawable object for the life of the process, and every caller
     * receives that same object. A constant stays null if its field was still null when the enum
     * loaded.
     */
    enum class Drawables(val drawable: Drawable?){
        RECEIVED_ROUNDED_TOP_MASK(receivedRoundedTopMaskDrawable),
        SENT_ROUNDED_TOP_MASK(sentRoundedTopMaskDrawable),
        RECEIVED_ROUNDED_CORNERS_MASK(receivedRoundedCornersMaskDrawable),
        SENT_ROUNDED_CORNERS_MASK(sentRoundedCornersMaskDrawable),
        RECEIVED_TAIL_MASK(receivedTailMaskDrawable),
        SENT_TAIL_MASK(sentTailMaskDrawable),
        RECEIVED_TEXT_BUBBLE_BOTTOM_ROUNDED(receivedTextBubbleBottomRoundedDrawable),
        SENT_TEXT_BUBBLE_BOTTOM_ROUNDED(sentTextBubbleBottomRoundedDrawable)
    }

}
