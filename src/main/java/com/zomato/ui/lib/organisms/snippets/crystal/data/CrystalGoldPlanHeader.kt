package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * The "header" of a gold snippet state; kept as parsed, nothing reads into it yet.
 */
class CrystalGoldPlanHeader : Serializable
