/*
 * Holds one media header item: its image or video content, an optional left tag, right-hand icons,
 * a size and an image-loading switch, all read by MediaHeaderWithUIConfigView when it binds the
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.MediaDetailsData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media

/**
 * tracked is mutable so the view can mark the item as reported after its first attach; it starts
 * false, and a null value is never reported.
 */
class MediaHeaderWithUIConfigData(
    val id: String? = null,
    val mediaData: Media? = null,
    val mediaDetailsData: MediaDetailsData? = null,
    val leftTag: TagSnippetData? = null,
    val rightIconsData: ArrayList<IconData>? = null,
    val width: Int? = null,
    val height: Int? = null,
    val shouldDisableImageLoading: Boolean? = null,
    rank: Int? = null,
    var tracked: Boolean? = false
) : BaseSnippetData(), SnippetItem
