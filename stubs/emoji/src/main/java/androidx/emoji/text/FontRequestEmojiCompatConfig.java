// Stands in for androidx.emoji.text.FontRequestEmojiCompatConfig (androidx.emoji 1.x, not served
// here): the emoji font comes from a downloadable-font provider, through the served
// androidx.emoji2.text.FontRequestEmojiCompatConfig.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
