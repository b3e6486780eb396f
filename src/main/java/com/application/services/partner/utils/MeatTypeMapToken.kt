package com.application.services.partner.utils

import com.google.gson.reflect.TypeToken

/** Gson type of the cached meat tag slug map: slug to (name, short descriptor). */
class MeatTypeMapToken : TypeToken<Map<String, Pair<String?, String?>>>()
