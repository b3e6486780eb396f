package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

class HPRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SushiRoundedImageView(context, attrs, defStyleAttr)
