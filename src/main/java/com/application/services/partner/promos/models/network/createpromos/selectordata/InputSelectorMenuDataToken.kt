/*
 * Gives Gson the full InputSelectorMenuData type for parsing menu data.
 */
package com.application.services.partner.promos.models.network.createpromos.selectordata

import com.google.gson.reflect.TypeToken

class InputSelectorMenuDataToken : TypeToken<InputSelectorMenuData>()
