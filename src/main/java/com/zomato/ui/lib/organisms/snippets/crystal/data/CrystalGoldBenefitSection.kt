package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * The "benefit_section" of a gold snippet state; kept as parsed, nothing reads into it yet.
 */
class CrystalGoldBenefitSection : Serializable
