/*
 * Binds a refund item sheet to its base binding. The sheet shows a header, the product with its
 * name, image, price and quantity labels, an issue-quantity input, a reason input with a picker,
 * an optional comment input, an image list, and dismiss and next buttons. A static table gives
 * each of 38 view ids a slot from 1 to 38, and mapBindings fills a 39-slot array. The private
 * constructor casts slots into the base binding in the order of the base's parameters, not in slot
 * order. One dirty bit is kept, and with no variables or observed fields a binding pass just
 * clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public final class RefundItemSheetBinding extends AddressFormBinding4 {
    public long dirtyFlags = -1;

    /**
     * Keyed by view id, with slot 0 left for the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indices cast in the private constructor; changing one
        // without the other hands the wrong view, or a ClassCastException, to the base.
        viewIds.put(R.id.backHiv, 1);
        viewIds.put(R.id.headerTextHitv, 2);
        viewIds.put(R.id.subHeaderTextHitv, 3);
        viewIds.put(R.id.headerShadow, 4);
        viewIds.put(R.id.productCl, 5);
        viewIds.put(R.id.productNameHitv, 6);
        viewIds.put(R.id.productIv, 7);
        viewIds.put(R.id.refundMsgHitv, 8);
        viewIds.put(R.id.quantityLabelHitv, 9);
        viewIds.put(R.id.quantityRefundEligibleHitv, 10);
        viewIds.put(R.id.quantityRefundEligibleSubUomHitv, 11);
        viewIds.put(R.id.priceLabelHitv, 12);
        viewIds.put(R.id.priceDeliveredHitv, 13);
        viewIds.put(R.id.priceOrderedHitv, 14);
        viewIds.put(R.id.separator1, 15);
        viewIds.put(R.id.quantityIssueHitv, 16);
        viewIds.put(R.id.issueQtyHtil, 17);
        viewIds.put(R.id.issueQtyEt, 18);
        viewIds.put(R.id.issueQtyUnitHitv, 19);
        viewIds.put(R.id.issueQtyErrorHitv, 20);
        viewIds.put(R.id.priceForIssueQtyLabelHitv, 21);
        viewIds.put(R.id.priceForIssueQtyValueHitv, 22);
        viewIds.put(R.id.reasonToReturnHtil, 23);
        viewIds.put(R.id.reasonToReturnEt, 24);
        viewIds.put(R.id.reasonPickerHiv, 25);
        viewIds.put(R.id.addCommentsHitv, 26);
        viewIds.put(R.id.addCommentsOptionalHitv, 27);
        viewIds.put(R.id.commentHtil, 28);
        viewIds.put(R.id.commentEt, 29);
        viewIds.put(R.id.addPhotoOrVideoLabelHitv, 30);
        viewIds.put(R.id.addPhotoOrVideoOptionalHitv, 31);
        viewIds.put(R.id.imagesRv, 32);
        viewIds.put(R.id.footerShadow, 33);
        viewIds.put(R.id.footerCl, 34);
        viewIds.put(R.id.dismissCl, 35);
        viewIds.put(R.id.dismissHitv, 36);
        viewIds.put(R.id.nextCl, 37);
        viewIds.put(R.id.nextHitv, 38);
    }

    public RefundItemSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 39 covers the root at slot 0 plus the highest slot in the table, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, viewIds));
    }

    // Views are collected once from the layout and then handed to the base binding.
    private RefundItemSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slots jump around: the
        // comments label at slot 26 comes first and the back icon at slot 1 fourth. Each EditText,
        // at slots 18, 24 and 29, sits next to its HPTextInputLayout at 17, 23 and 28.
        super(bindingComponent, root,
                (HPIconTextView) bindings[26],
                (HPIconTextView) bindings[27],
                (HPIconTextView) bindings[31],
                (HPImageView) bindings[1],
                (EditText) bindings[29],
                (HPTextInputLayout) bindings[28],
                (ConstraintLayout) bindings[35],
                (HPIconTextView) bindings[36],
                (HPIconTextView) bindings[2],
                (RecyclerView) bindings[32],
                (HPIconTextView) bindings[20],
                (EditText) bindings[18],
                (HPTextInputLayout) bindings[17],
                (HPIconTextView) bindings[19],
                (ConstraintLayout) bindings[37],
                (HPIconTextView) bindings[38],
                (HPIconTextView) bindings[13],
                (HPIconTextView) bindings[21],
                (HPIconTextView) bindings[22],
                (HPIconTextView) bindings[12],
                (HPIconTextView) bindings[14],
                (HPImageView) bindings[7],
                (HPIconTextView) bindings[6],
                (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[10],
                (HPIconTextView) bindings[11],
                (EditText) bindings[24],
                (HPTextInputLayout) bindings[23],
                (HPIconTextView) bindings[8],
                (HPIconTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, and 0x1 marks everything dirty.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id and value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
