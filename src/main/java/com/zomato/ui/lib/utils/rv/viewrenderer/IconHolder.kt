package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.IconData

/**
 * Icon holder class.
 */
class IconHolder(val icon: IconData?)
