package com.brareno.android.views.feedback;

/**
 * How user feedback looks: one entry each for errors, confirmations and info messages, and the
 * look of an action button.
 */
public class Style {

    public StyleEntry error;
    public StyleEntry confirm;
    public StyleEntry info;

    /**
     * Colours are colour ints, the text size is in dp and the duration is in milliseconds.
     */
    public static class StyleEntry {
        public int background;
        public int textColor;
        public float textSize;
        public int duration;
    }

    public static class StyleActionButton {
        public CharSequence buttonText;
        public int textColor;
    }
}
