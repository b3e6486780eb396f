/*
 * Row data for a section header in a recycler-view list, holding title, subtitle, description, a
 * divider flag, a type and a vertical padding. Equality and hashing cover all six of these fields,
 * so two rows built with the same values count as equal.
 */
package com.zomato.android.zcommons.legacyViews;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewData;

public class SectionHeaderRvData
implements RecyclerViewData {
    public String description;
    public boolean dividerVisible;
    public String subtitle;
    public String title;
    public int type;
    /**
     * Resolved from the nitro_vertical_padding_8 dimension whenever a row is constructed; no
     * constructor takes it as an argument.
     */
    public final int verticalPadding = AtomicLibUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8);

    public SectionHeaderRvData() {
    }

    /**
     * Leaves type at 0, so getType reports 0 for rows built this way.
     */
    public SectionHeaderRvData(String string, String string2, String string3, boolean bl) {
        this.title = string;
        this.subtitle = string2;
        this.description = string3;
        this.dividerVisible = bl;
    }

    public SectionHeaderRvData(int n) {
        this.type = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a SectionHeaderRvData even with the same fields.
        if (object != null && this.getClass() == object.getClass()) {
            SectionHeaderRvData other = (SectionHeaderRvData)object;
            if (this.dividerVisible != other.dividerVisible) {
                return false;
            }
            if (this.type != other.type) {
                return false;
            }
            if (Float.compare(0.0f, 0.0f) != 0) {
                return false;
            }
            if (this.verticalPadding != other.verticalPadding) {
                return false;
            }
            // Strings are compared null-safely: two null titles match, but a null and a non-null
            // title do not.
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            if (this.subtitle != null ? !this.subtitle.equals(other.subtitle) : other.subtitle != null) {
                return false;
            }
            return !(this.description != null ? !this.description.equals(other.description) : other.description != null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares in a 31-multiplier chain, so equal rows
        // hash alike. Example: dividerVisible true and type 2 give 31 * 1 + 2 = 33 before the
        // padding and strings are folded in.
        int result = this.dividerVisible ? 1 : 0;
        result = 31 * result + this.type;
        result = 31 * result + this.verticalPadding;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        return result;
    }

    @Override
    public final int getType() {
        return this.type;
    }
}
