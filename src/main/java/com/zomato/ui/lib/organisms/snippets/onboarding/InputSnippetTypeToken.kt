package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the "input" config of an onboarding snippet.
 */
class InputSnippetTypeToken : TypeToken<InputSnippetTypeFieldsData>()
