/*
 * Emoji-capable chat input that also accepts PNG, GIF and JPEG content committed by the keyboard
 * and passes each accepted item to a registered listener. onCreateInputConnection advertises those
 * MIME types on the EditorInfo and wraps the connection so every commit runs through a callback.
 * The listener is read only when content arrives, so it may be set at any time.
 */
package com.brareno.android.app.messaging.views;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.emoji.widget.EmojiAppCompatEditText;

public class ChatEditText extends EmojiAppCompatEditText {

    /**
     * Receiver of committed content; while null, content is still accepted but not forwarded.
     */
    private InputContentListener mListener;


    /**
     * Receives each content item that the keyboard commits, after any requested read permission
     * has been obtained.
     */
    public interface InputContentListener
    {
        void onCommitIntent(InputContentInfoCompat contentInfo);
    }

    public ChatEditText(Context context) {

        super(context);

    }


    public ChatEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }


    public void setInputContentListener(InputContentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Keyboards check this list before offering images, so it decides which content they may
        // commit to this field.
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/png", "image/gif", "image/jpeg"});
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, new InputConnectionCompat.OnCommitContentListener() {
            @Override
            public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
                // On API 25 and later the keyboard may ask for a temporary read grant on the
                // content URI; if the grant fails, returning false rejects the commit and the
                // listener is not called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                    try {
                        inputContentInfoCompat.requestPermission();
                    } catch (Exception e) {
                        return false;
                    }
                }
                if (mListener != null) {
                    mListener.onCommitIntent(inputContentInfoCompat);
                }
                // Returning true reports the content as handled even when no listener is set.
                return true;
            }
        });
    }
}
