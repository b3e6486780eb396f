package com.application.services.partner.data

import com.google.gson.reflect.TypeToken

/** Gives Gson the type of the tab_config_v2 payload: the floating bottom navigation config. */
class TabConfigTypeToken : TypeToken<FloatingBottomNavConfig>()
