package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class InstructionSnippetType4 : TypeToken<InstructionsV4Data>()
