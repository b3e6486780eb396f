package com.zomato.zimageloader

import java.io.Serializable

/**
 * Cross-fade settings of one image load. A null field leaves the loader's default: cross fade as
 * [ZImageLoader.useTransitionOptions] says, [ZImageLoader.defaultFadeDuration] ms, not forced.
 */
class CrossFadeConfig(
    @JvmField val crossFadeEnabled: Boolean?,
    @JvmField val duration: Int?,
    @JvmField val forceCrossFade: Boolean?
) : Serializable
