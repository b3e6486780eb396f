package payments.zomato.paymentkit.ui.sexyadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of typed rows: the row's type is its view type, and
 * subclasses create the view holder of each type and bind the rows.
 */
public abstract class SexyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected List<CustomRecyclerViewData> recyclerViewData = new ArrayList<>();

    public SexyAdapter(Context context) {
        this.context = context;
    }

    /** Replaces all rows. */
    public void setData(List<CustomRecyclerViewData> data) {
        recyclerViewData = data != null ? new ArrayList<>(data) : new ArrayList<CustomRecyclerViewData>();
        notifyDataSetChanged();
    }

    /** Appends one row at the end. */
    public void addSingleData(CustomRecyclerViewData data) {
        recyclerViewData.add(data);
        notifyItemInserted(recyclerViewData.size() - 1);
    }

    public abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return recyclerViewData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return recyclerViewData.size();
    }
}
