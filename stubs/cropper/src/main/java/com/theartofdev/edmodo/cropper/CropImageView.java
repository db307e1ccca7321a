// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper 2.x, not served
// here). The app names only its CropShape, the shape of the crop window that it asks for.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape {
        OVAL
    }
}
