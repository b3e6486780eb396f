package payments.zomato.paymentkit.ui.mvvm.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import payments.zomato.paymentkit.ui.mvvm.data.HeaderRvData;

/**
 * The section header row's state for its layout (renameditem_header_layout_renamed): the title,
 * the subtitle (shown when it has text), the separator under it, and an optional image and bottom
 * margin. Setting an item or a value redraws the row.
 */
public class SectionHeaderRvVM extends BaseObservable {

    private HeaderRvData item;
    private String imageUrl;
    private int bottomMargin;

    public void setItem(HeaderRvData item) {
        this.item = item;
        notifyChange();
    }

    public String getTitle() {
        return item != null ? item.getTitle() : null;
    }

    public String getSubTitle() {
        return item != null ? item.getSubtitle() : null;
    }

    public boolean getSubTitleVisibility() {
        return !TextUtils.isEmpty(getSubTitle());
    }

    public boolean isShowSeparator() {
        return item != null && item.isSectionSubtitleSeparatorEnabled();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyChange();
    }

    public boolean isShowImageView() {
        return !TextUtils.isEmpty(imageUrl);
    }

    /** The space under the row, in px. */
    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        notifyChange();
    }
}
