package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the "otp" config of an onboarding snippet.
 */
class OtpSnippetTypeToken : TypeToken<OTPSnippetTypeFieldsData>()
