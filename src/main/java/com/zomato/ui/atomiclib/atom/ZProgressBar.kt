/*
 * ProgressBar that recolors its drawables from ColorData values. The background, single-color and
 * gradient setters each take the progress drawable and mutate it. They then change the background
 * or progress layer of a LayerDrawable and assign the drawable back so the bar redraws with it.
 * The tint setters use tint lists instead, and a listener set with setZProgressChangeListener
 * hears of every setProgress call.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor

class ZProgressBar @JvmOverloads constructor(
  ctx: Context,
  set: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ProgressBar(ctx, set, defStyleAttr) {

  private var progressListener: ProgressListener? = null

  interface ProgressListener {
    fun onProgressChanged(progressBar: ZProgressBar)
  }

  /**
   * Does nothing when data is null or does not resolve to a color. A progress drawable that is not
   * a LayerDrawable is still reassigned, but left unchanged.
   */
  fun setBackGroundColor(data: ColorData?) {
    val drawableData: Drawable? = progressDrawable
    val mutableDrawableData: Drawable? = drawableData?.mutate()
    val rectShape: LayerDrawable? =
      if (mutableDrawableData is LayerDrawable) mutableDrawableData else null
    val rectDrawable: Drawable? = rectShape?.findDrawableByLayerId(android.R.id.background)?.mutate()
    data?.let { safeColorData ->
      val colorInt: Int? = context.resolveColor(safeColorData)
      colorInt?.let { safeColorInt ->
        rectDrawable?.setColorFilter(safeColorInt, PorterDuff.Mode.SRC)
        if (mutableDrawableData is LayerDrawable) {
          (mutableDrawableData as LayerDrawable).setDrawableByLayerId(
            android.R.id.background,
            rectDrawable
          )
        }

        progressDrawable = mutableDrawableData

      }
    }
  }

  /**
   * Null entries and colors that fail to resolve are dropped; with none left, the method returns
   * without touching the drawable. It also returns early unless the progress layer is a
   * GradientDrawable or a ClipDrawable wrapping one.
   */
  fun setGradientColor(ls: List<ColorData?>?) {
    val blacklist = ArrayList<ColorData>()
    ls?.let { colorDataList ->
      colorDataList.forEach {
        it?.let { colordata ->
          blacklist.add(colordata)
        }
      }
    }
    val mylist = blacklist.map { context.resolveColor(it) }.filterNotNull()
    if (blacklist.isNotEmpty() && mylist.isNotEmpty()) {
      val drawableData: Drawable? = progressDrawable
      val mutableDrawableData: Drawable? = drawableData?.mutate()
      val rectShape: LayerDrawable? = if (mutableDrawableData is LayerDrawable) {
        mutableDrawableData
      } else null
      val rectDrawable: Drawable? = rectShape?.findDrawableByLayerId(android.R.id.progress)?.mutate()
      val gradientDrawable: GradientDrawable = if (rectDrawable is GradientDrawable) {
        rectDrawable
      } else if (rectDrawable is ClipDrawable) {
        val bd = rectDrawable.drawable?.mutate()
        if (bd is GradientDrawable) {
          bd
        } else return
      } else return

      val colors = blacklist.mapNotNull { context?.resolveColor(it) }
        .let {
          if (it.isNotEmpty()) it
          else mylist.map { color -> color.toInt() }
        }
        .let {
          val mutableList = it.toMutableList()
          // A gradient needs at least two colors, so a single color is repeated: one resolved red
          // becomes [red, red], which gives a flat fill.
          if (mutableList.size < 2) mutableList.add(mutableList[0])
          mutableList
        }

      gradientDrawable.colors = colors.toIntArray()

      if (rectDrawable is GradientDrawable) {
        if (mutableDrawableData is LayerDrawable) {
          (mutableDrawableData as LayerDrawable).setDrawableByLayerId(
            android.R.id.progress,
            gradientDrawable
          )
        }
      } else if (rectDrawable is ClipDrawable) {
        // The recolored gradient goes back inside the ClipDrawable, which keeps the clipping that
        // shows only the filled part of the bar.
        rectDrawable.drawable = gradientDrawable
        if (mutableDrawableData is LayerDrawable) {
          (mutableDrawableData as LayerDrawable).setDrawableByLayerId(
            android.R.id.progress,
            rectDrawable
          )
        }
      }

      progressDrawable = mutableDrawableData
    }

  }

  /**
   * The listener is told after the superclass has stored the new value, so it can read the updated
   * progress from the bar.
   */
  override fun setProgress(i: Int) {
    super.setProgress(i)

    if (progressListener != null) {
      progressListener?.onProgressChanged(this)
    }
  }

  /**
   * A color that fails to resolve leaves the current tint in place.
   */
  fun setProgressBackgroundTint(color: ColorData) {
    val colorInt = context.resolveColor(color)
    if (colorInt != null) {
      progressBackgroundTintList = ColorStateList.valueOf(colorInt)
    }
  }

  fun setProgressColor(color: ColorData) {
    val colorInt = context.resolveColor(color)
    if (colorInt != null) {
      progressTintList = ColorStateList.valueOf(colorInt)
    }
  }

  /**
   * Only the entry at index 0 is looked up. When that lookup, or resolving the entry, gives null,
   * the bar is left unchanged.
   */
  fun setProgressListColor(colorlist: List<ColorData>) {

    val drawableData: Drawable? = progressDrawable
    val mutableDrawableData: Drawable? = drawableData?.mutate()
    val rectShape: LayerDrawable? =
      if (mutableDrawableData is LayerDrawable) mutableDrawableData else null
    val rectDrawable: Drawable? = rectShape?.findDrawableByLayerId(android.R.id.progress)?.mutate()
    val color: ColorData? = getOrNull(0, colorlist)
    if (color != null) {
      val colorInt: Int? = context.resolveColor(color)

      if (colorInt != null) {
        rectDrawable?.setColorFilter(colorInt, PorterDuff.Mode.SRC)
        if (mutableDrawableData is LayerDrawable) {
          (mutableDrawableData as LayerDrawable).setDrawableByLayerId(
            android.R.id.progress,
            rectDrawable
          )
        }

        progressDrawable = mutableDrawableData

      }
    }
  }

  fun setZProgressChangeListener(listener: ProgressListener) {
    progressListener = listener
  }

}
