/*
 * Looks up the upload screen's thumbnail and description views by id and assigns them to the
 * activity's fields; unbind clears them again.
 */
package com.brareno.android.app.team.media.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MediaUploadActivity_ViewBinding implements Unbinder {
    private MediaUploadActivity target;

    @UiThread
    public MediaUploadActivity_ViewBinding(MediaUploadActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaUploadActivity_ViewBinding(MediaUploadActivity target, View source) {
        this.target = target;

        // A view missing from the layout, or of the wrong type, fails here instead of leaving a
        // null field.
        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_photo_thumbnail, "field 'mThumbnail'", ImageView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.et_photo_description, "field 'mDescription'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MediaUploadActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbnail = null;
        target.mDescription = null;
    }
}
