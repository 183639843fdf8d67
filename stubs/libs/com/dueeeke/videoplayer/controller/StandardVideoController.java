// Stand-in for dkplayer's StandardVideoController: a plain stand-in of the controls a video view
// is given. It is an empty view and shows no controls.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {
    public StandardVideoController(Context context) {
        super(context);
    }
}
