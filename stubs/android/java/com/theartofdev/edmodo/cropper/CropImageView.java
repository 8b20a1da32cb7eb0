// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), which no registry
// serves: only the crop shape that the profile screen sets.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop window shapes; this stand-in has no crop view of its own.
 */
public class CropImageView {

    /**
     * Only RECTANGLE here; the library's CropShape also has OVAL.
     */
    public enum CropShape {
        RECTANGLE
    }
}
