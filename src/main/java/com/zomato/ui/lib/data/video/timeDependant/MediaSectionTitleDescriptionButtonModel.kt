package com.zomato.ui.lib.data.video.timeDependant

import java.io.Serializable

/**
 * Content of a time dependant video section, read by Gson through its type token; nothing reads
 * its fields yet.
 */
class MediaSectionTitleDescriptionButtonModel : Serializable
