/*
 * Plain SushiCircleImageView subclass with no added behaviour; JvmOverloads supplies the
 * constructor overloads for layout inflation.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

class HPCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiCircleImageView(context, attrs, defStyleAttr)
