package payments.zomato.paymentkit.ui.mvvm.data;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * A section header row: a title, a subtitle, and whether a separator runs under the subtitle.
 */
public class HeaderRvData extends CustomRecyclerViewData {

    private final String title;
    private final String subtitle;
    private boolean sectionSubtitleSeparatorEnabled;

    public HeaderRvData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSectionSubtitleSeparatorEnabled() {
        return sectionSubtitleSeparatorEnabled;
    }

    public void setSectionSubtitleSeparatorEnabled(boolean enabled) {
        this.sectionSubtitleSeparatorEnabled = enabled;
    }
}
