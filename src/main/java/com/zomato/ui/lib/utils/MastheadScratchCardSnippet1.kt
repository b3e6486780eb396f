package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class MastheadScratchCardSnippet1 : TypeToken<MastHeadScratchCardDataType1>()
