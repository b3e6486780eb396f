package com.elsavo.app.v2.widgets

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.utilities.AppModeFlags

/**
 * Base for every widget's data; equality here covers typeName and index only, subclasses may
 * override.
 */
abstract class HPWidgetConfig : Parcelable {

    var index: Int = 0
    var span: Int = 0
    var order: Int? = null
    @set:JvmName("setSelectedFlag")
    var selected: Boolean = false
    var enabled: Boolean = false
    var pinned: Boolean = false
    var impressionData: ImpressionData? = null
    var componentType: String? = null
    var title: String? = null

    /**
     * Marked transient so the view model is left out of serialization and only held in memory.
     */
    @Transient
    var viewModel: BaseHPVM<*, *>? = null

    /**
     * The payload the widget shows; configs that carry one data object override this, the rest
     * have none.
     */
    open val data: Any?
        get() = null

    abstract fun getTypeName(): String

    abstract fun getViewType(): Int

    init {
        AppModeFlags.WidgetKind.Rail
        // Every config starts as "single_component" until setComponentType replaces it.
        this.componentType = "single_component"
    }

    /**
     * Copies the shared base fields, including the view model reference; subclass fields are not
     * touched.
     */
    fun copyFrom(config: HPWidgetConfig) {
        this.index = config.index
        this.span = config.span
        this.enabled = config.enabled
        this.viewModel = config.viewModel
        this.pinned = config.pinned
        this.selected = config.selected
        this.order = config.order
        this.title = config.title
        this.componentType = config.componentType
        this.impressionData = config.impressionData
    }

    /**
     * Returns the same instance, so a subclass that needs an independent copy must override this.
     */
    open fun copy(): HPWidgetConfig = this

    /**
     * A copy for editing apart from the original; by default the same as [copy].
     */
    open fun deepCopy(): HPWidgetConfig = copy()

    /** [deepCopy] under the name the check listeners use: the config they change and hand on. */
    fun duplicate(): HPWidgetConfig = deepCopy()

    /**
     * By default any two configs with the same viewType count as the same item.
     */
    open fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return getViewType() == newItem.getViewType()
    }

    /**
     * Includes viewType and span, which equals ignores; equal configs that differ in span hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = getTypeName().hashCode()
        result = 31 * result + getViewType()
        result = 31 * result + index
        result = 31 * result + span
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is HPWidgetConfig) return false
        return getTypeName() == other.getTypeName() && index == other.index
    }
}
