// Stands in for com.github.chrisbanes.photoview.OnScaleChangedListener (PhotoView 2.x, not served
// here): told each zoom step's scale factor and focus point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
