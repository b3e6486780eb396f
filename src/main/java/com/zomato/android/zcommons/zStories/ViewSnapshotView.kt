/*
 * Mirrors another view by drawing it onto this view's canvas.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

class ViewSnapshotView(context: Context?, private val content: View) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        content.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is replaced by content's laid-out size, which stays 0 by 0 until
        // content has been laid out.
        setMeasuredDimension(content.width, content.height)
    }
}
