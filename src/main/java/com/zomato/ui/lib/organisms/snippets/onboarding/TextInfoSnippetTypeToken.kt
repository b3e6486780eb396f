package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the "text_info" config of an onboarding snippet.
 */
class TextInfoSnippetTypeToken : TypeToken<TextSnippetTypeFieldsData>()
