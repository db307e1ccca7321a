/*
 * An EditText whose input connection turns a one-character backward delete from the input method
 * into DEL key down and up events. Key listeners on the view then see a backspace. All other calls
 * go to the connection from the platform.
 */
package com.brareno.android.views.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class MonitorableEditText extends AppCompatEditText
{
	public MonitorableEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public MonitorableEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MonitorableEditText(Context context)
	{
		super(context);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		// Wraps the connection built by AppCompatEditText, so editing still reaches the normal
		// target. Passing true for mutable lets that target be replaced later.
		return new MonitorableInputConnection(super.onCreateInputConnection(outAttrs), true);
	}

	private class MonitorableInputConnection extends InputConnectionWrapper
	{
		MonitorableInputConnection(InputConnection target, boolean mutable)
		{
			super(target, mutable);
		}

		/**
		 * The result is true only if both key events are accepted. Because of the short-circuit,
		 * the up event is never sent if the down event fails.
		 */
		@Override
		public boolean deleteSurroundingText(int beforeLength, int afterLength)
		{
			// a single-character backward delete is handled as a backspace key press
			if (beforeLength == 1 && afterLength == 0)
			{
				// send backspace
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}

			// Deletes of several characters, or deletes after the cursor, are passed on to the
			// wrapped connection unchanged.
			return super.deleteSurroundingText(beforeLength, afterLength);
		}
	}
}
