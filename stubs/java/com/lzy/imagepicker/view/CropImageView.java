// Stand-in for the lzy image picker's CropImageView (com.lzy.imagepicker.view, not served here): only its crop Style is used; the stand-in crops to the focus box without showing a crop view.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }
}
