package sun.jyc.cwm.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the row's view binding; adapters cast it to the binding class they inflated.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public ViewBinding binding;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
