package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class MastheadVideoSnippet1 : TypeToken<MastHeadVideoSnippetDataType1>()
