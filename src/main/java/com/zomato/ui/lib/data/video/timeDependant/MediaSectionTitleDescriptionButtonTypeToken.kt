/*
 * Gson type token that keeps the full MediaSectionTitleDescriptionButtonModel type for
 * deserialization.
 */
package com.zomato.ui.lib.data.video.timeDependant

class MediaSectionTitleDescriptionButtonTypeToken :
    com.google.gson.reflect.TypeToken<MediaSectionTitleDescriptionButtonModel>()
