/*
 * Wraps one nullable subtitle TextData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.text.TextData

class UpdateSubtitlePayLoad(@JvmField val subtitle: TextData? = null)
