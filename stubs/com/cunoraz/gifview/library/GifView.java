// Stand-in for the GIF view library (not served by any registry): a plain placeholder that
// shows the text its layout gives instead of playing a GIF.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GifView extends TextView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
