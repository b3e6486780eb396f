/*
 * Keeps the section header views in step with an observable SectionHeaderRvVM. setViewmodel
 * registers the view model for property events, and onFieldChange turns each named property into
 * its own bit in mDirtyFlags. executeBindings then reads only the properties whose bits, or the
 * view-model or full-invalidate bits, are set. It pushes them to the image, title, subtitle,
 * separator and root margin. Booleans become VISIBLE or GONE, and text, image and margin go
 * through adapter functions in BindingAdaptersKt.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payments.zomato.paymentkit.BR;

public class RenameditemHeaderLayoutRenamedBindingImpl extends RenameditemHeaderLayoutRenamedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the five views is found through its layout tag.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means a new view model or a BR._all event. Bits 0x2 to 0x80 each stand for one
     * property: bottomMargin, showImageView, imageUrl, title, subTitle, subTitleVisibility and
     * showSeparator. 0x100 is a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public RenameditemHeaderLayoutRenamedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RenameditemHeaderLayoutRenamedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the view model slot 0, which setViewmodel passes to
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        this.renamedimage.setTag(null);
        this.renamedrootPageHeader.setTag(null);
        this.renamedsectionSubtitle.setTag(null);
        this.renamedsectionSubtitleSeparator.setTag(null);
        this.renamedsectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this single bit refreshes
                // every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM Viewmodel) {
        // Registering before storing moves the property listener from any earlier view model to
        // the new one; passing null just removes it.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its bit. An id not listed returns false and causes no rebind.
     */
    private boolean onChangeViewmodel(payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bottomMargin) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showImageView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.subTitleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSeparator) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets changes made during this pass set new bits
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitle = null;
        int viewmodelShowSeparatorBooleanTrueViewVISIBLEViewGONE = 0;
        int viewmodelShowImageViewBooleanTrueViewVISIBLEViewGONE = 0;
        int viewmodelGetBottomMargin = 0;
        java.lang.String viewmodelGetImageUrl = null;
        int viewmodelGetSubTitleVisibilityBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelGetSubTitle = null;
        boolean viewmodelShowImageView = false;
        payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM viewmodel = mViewmodel;
        boolean viewmodelGetSubTitleVisibility = false;
        boolean viewmodelShowSeparator = false;

        // 0x1ff is the union of all nine bits, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 is full invalidate, showImageView or a new view model. Example: a title event
            // sets only 0x10; 0x10 & 0x105 is 0, so this block is skipped, while 0x10 & 0x111 is
            // nonzero, so the title is reread.
            if ((dirtyFlags & 0x105L) != 0) {

                    // With a null view model the booleans stay false and map to GONE, the strings
                    // stay null and the margin stays 0.
                    if (viewmodel != null) {
                        // read viewmodel.showImageView
                        viewmodelShowImageView = viewmodel.isShowImageView();
                    }
                if ((dirtyFlags & 0x105L) != 0) {
                    if(viewmodelShowImageView) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodelShowImageView ? View.VISIBLE : View.GONE
                    viewmodelShowImageViewBooleanTrueViewVISIBLEViewGONE = ((viewmodelShowImageView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getSubTitleVisibility()
                        viewmodelGetSubTitleVisibility = viewmodel.getSubTitleVisibility();
                    }
                if ((dirtyFlags & 0x141L) != 0) {
                    if(viewmodelGetSubTitleVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewmodelGetSubTitleVisibility ? View.VISIBLE : View.GONE
                    viewmodelGetSubTitleVisibilityBooleanTrueViewVISIBLEViewGONE = ((viewmodelGetSubTitleVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getTitle()
                        viewmodelTitle = viewmodel.getTitle();
                    }
            }
            // 0x181 is full invalidate, showSeparator or a new view model.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowSeparator()
                        viewmodelShowSeparator = viewmodel.isShowSeparator();
                    }
                if ((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelShowSeparator) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodelShowSeparator ? View.VISIBLE : View.GONE
                    viewmodelShowSeparatorBooleanTrueViewVISIBLEViewGONE = ((viewmodelShowSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getImageUrl()
                        viewmodelGetImageUrl = viewmodel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getSubTitle()
                        viewmodelGetSubTitle = viewmodel.getSubTitle();
                    }
            }
            // 0x103 is full invalidate, bottomMargin or a new view model.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getBottomMargin()
                        viewmodelGetBottomMargin = viewmodel.getBottomMargin();
                    }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // This visibility write runs before setImageOrVanish on the same view, so whatever
            // that adapter does to the view comes last.
            this.renamedimage.setVisibility(viewmodelShowImageViewBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setImageOrVanish(this.renamedimage, viewmodelGetImageUrl);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The margin goes on the root header layout rather than on any child view.
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setBottomMargin(this.renamedrootPageHeader, viewmodelGetBottomMargin);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.renamedsectionSubtitle.setVisibility(viewmodelGetSubTitleVisibilityBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The subtitle's visibility is written just above, before this adapter call on the
            // same view; the title gets only this adapter, with no visibility write of its own.
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.renamedsectionSubtitle, viewmodelGetSubTitle, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.renamedsectionSubtitleSeparator.setVisibility(viewmodelShowSeparatorBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.renamedsectionTitle, viewmodelTitle, null);
        }
    }
}
