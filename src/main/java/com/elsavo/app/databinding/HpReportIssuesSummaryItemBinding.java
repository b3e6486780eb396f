package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by IssueItemBinding, one field per view with an id (named after the id), in the
 * order that IssueItemBinding passes them.
 */
public abstract class HpReportIssuesSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView editHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView issueResolutionDescHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView issueTypeLabelHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView issueTypeValueHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView productIv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView quantityLabelHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView quantityValueHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView refundAmountLabelHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView refundAmountValueHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv;

    public HpReportIssuesSummaryItemBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.elsavo.app.hpuikit.atom.HPIconTextView editHitv, com.elsavo.app.hpuikit.atom.HPIconTextView issueResolutionDescHitv, com.elsavo.app.hpuikit.atom.HPIconTextView issueTypeLabelHitv, com.elsavo.app.hpuikit.atom.HPIconTextView issueTypeValueHitv, com.elsavo.app.hpuikit.atom.HPImageView productIv, com.elsavo.app.hpuikit.atom.HPIconTextView quantityLabelHitv, com.elsavo.app.hpuikit.atom.HPIconTextView quantityValueHitv, com.elsavo.app.hpuikit.atom.HPIconTextView refundAmountLabelHitv, com.elsavo.app.hpuikit.atom.HPIconTextView refundAmountValueHitv, com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.editHitv = editHitv;
        this.issueResolutionDescHitv = issueResolutionDescHitv;
        this.issueTypeLabelHitv = issueTypeLabelHitv;
        this.issueTypeValueHitv = issueTypeValueHitv;
        this.productIv = productIv;
        this.quantityLabelHitv = quantityLabelHitv;
        this.quantityValueHitv = quantityValueHitv;
        this.refundAmountLabelHitv = refundAmountLabelHitv;
        this.refundAmountValueHitv = refundAmountValueHitv;
        this.titleHitv = titleHitv;
    }
}
