package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class PlanWidgetSnippetType1OrViewPagerType2 : TypeToken<ViewPagerSnippetType2Data>()
