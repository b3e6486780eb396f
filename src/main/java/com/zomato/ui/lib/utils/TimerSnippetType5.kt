package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetDataType5

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class TimerSnippetType5 : TypeToken<TimerSnippetDataType5>()
