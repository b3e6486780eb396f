package payments.zomato.paymentkit.ui.sexyadapter;

import java.io.Serializable;

/**
 * One row of a SexyAdapter list; its type picks the row's view holder.
 */
public class CustomRecyclerViewData implements Serializable {

    private int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
