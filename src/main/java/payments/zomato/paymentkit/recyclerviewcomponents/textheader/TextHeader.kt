/*
 * Immutable model for a text header row; every field except id defaults to null or false, so
 * callers set only the title, subtitle, icon, styling or layout fields they need.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * No member logic is declared here, so equality, hashCode and copy come only from these eleven
 * constructor properties.
 */
data class TextHeader(val id: Long,
                      val title: String? = null,
                      val subtitle: String? = null,
                      val rightIcon: String? = null,
                      val titleTextApperance: Int? = null,
                      val titleTextColor: Int? = null,
                      val isSectionHeader: Boolean = false,
                      val isTokenisationFlow: Boolean = false,
                      val titleData: ZTextData? = null,
                      val letterSpacing : kotlin.Float? = null,
                      val layoutConfigData: LayoutConfigData? = null)
