// Stand-in for PhotoView (com.github.chrisbanes:PhotoView; no registry serves it). The app uses it only as an
// ImageView (an image shown whole, a click listener), so this is a plain ImageView that fits its image centred;
// it does no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
