// Stands in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x, not served
// here): told where a tap fell on the image, as fractions of its width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
