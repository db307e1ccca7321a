// Stands in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places
// SDK 2.x/3.x, see api.Places): one suggestion. Its texts come with the style given applied to
// the parts that match the words typed.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<String> typed;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<String> typed) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.typed = new ArrayList<>(typed);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, matchStyle);
    }

    /**
     * Matches are found here by comparing the typed words with each word start in the text, the
     * longest typed word winning at that start; Places applies the style to the matched ranges its
     * service sends back.
     */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString out = new SpannableString(text);
        if (matchStyle == null) {
            return out;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (int i = 0; i < lower.length(); i++) {
            boolean wordStart = Character.isLetterOrDigit(lower.charAt(i))
                    && (i == 0 || !Character.isLetterOrDigit(lower.charAt(i - 1)));
            if (!wordStart) {
                continue;
            }
            int longest = 0;
            for (String t : typed) {
                if (lower.startsWith(t, i)) {
                    longest = Math.max(longest, t.length());
                }
            }
            if (longest > 0) {
                out.setSpan(CharacterStyle.wrap(matchStyle), i, i + longest, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return getFullText(null).toString();
    }
}
