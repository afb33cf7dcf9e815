package sun.jyc.cwm.list;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import sun.jyc.cwm.ui.leica.ThanksActivity;

/**
 * Adapter over a list the owner shares with it. By default every position is an item row; the
 * card adapters override the counting and view types to add a footer.
 */
public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> list;
    protected Context context;
    protected AdapterView.OnItemClickListener itemClickListener;

    public BaseRcvAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(onCreateItemView(parent));
    }

    /**
     * The row click reports the holder's current position, with no AdapterView and id 0.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), 0));
        }
        handleViewHolder(holder, position);
    }

    /**
     * Empties the shared list and redraws, which leaves no rows (and no footer).
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Opens the sponsorship screen from the footer. The adapter's context must be an Activity.
     */
    public void buyPro() {
        ThanksActivity.start((Activity) context);
    }

    public abstract ViewBinding onCreateItemView(ViewGroup parent);

    public abstract ViewBinding onCreateFootView(ViewGroup parent);

    public abstract void handleViewHolder(BaseViewHolder holder, int position);

    public abstract void handleFootViewHolder(BaseViewHolder holder, int position);
}
