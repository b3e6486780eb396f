package com.elsavo.app.v2.nps

import android.widget.FrameLayout
import com.elsavo.app.databinding.FrameBinding

/** The product details screen's fragment container (FrameBinding's frame), as NpsChangeObserver 12 names it. */
val FrameBinding.frameContainer: FrameLayout
    get() = frame
