/*
 * Adapts payment list rows for the RecyclerView: a header plus one row per option, diffed by
 * DiffUtil so only changed rows rebind. getItemViewType sends HeaderItem to the header holder and
 * every other item to the method holder. onBindViewHolder binds the row and makes a tap post the
 * item to a LiveData that the activity observes.
 */
package com.talvabex.profile.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter;
import com.talvabex.core.model.PaymentOption;

import java.util.List;
import java.util.Objects;

class PaymentMethodListAdapter extends BaseRecyclerViewAdapter<PaymentMethodItem, PaymentMethodViewHolder> {

  private static final int TYPE_HEADER = 240;
  private static final int TYPE_ITEM = 241;

  private final MutableLiveData<PaymentMethodItem> clickedLiveData = new MutableLiveData<>();

  PaymentMethodListAdapter() {
    super(new DiffUtil.ItemCallback<PaymentMethodItem>() {
      @Override public boolean areItemsTheSame(@NonNull PaymentMethodItem oldItem, @NonNull PaymentMethodItem newItem) {
        // Identity is id() alone. Matching ids let DiffUtil treat a row as changed or moved rather
        // than removed and reinserted.
        return oldItem.id().equals(newItem.id());
      }

      @Override public boolean areContentsTheSame(@NonNull PaymentMethodItem oldItem, @NonNull PaymentMethodItem newItem) {
        // A header never matches a method row. Two method rows compare payment id, type, preferred
        // flag, creation date and description. A change in any of these rebinds that row, for
        // example the default option flipping isPreferred.
        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem)
          return Objects.equals(((HeaderItem) oldItem).error(), ((HeaderItem) newItem).error()); // rebind when the message differs
        if (oldItem instanceof HeaderItem && newItem instanceof PaymentMethod
            || oldItem instanceof PaymentMethod && newItem instanceof HeaderItem)
          return false;

        final PaymentOption oldOption = ((PaymentMethod) oldItem).option();
        final PaymentOption newOption = ((PaymentMethod) newItem).option();

        return oldOption.paymentID().equals(newOption.paymentID())
            && oldOption.paymentType().equals(newOption.paymentType())
            && oldOption.isPreferred() == newOption.isPreferred()
            && oldOption.createdOn().equals(newOption.createdOn())
            && ("" + oldOption.description()).equals(newOption.description());
      }
    });
  }

  @Override public void onBindViewHolder(PaymentMethodViewHolder holder, PaymentMethodItem item, int position, List<Object> payloads) {
    holder.bind(item);
    // The listener is reset on each bind so it captures the item now bound. setValue needs the
    // main thread, which is where click listeners run.
    holder.itemView.setOnClickListener(v -> clickedLiveData.setValue(item));
  }

  @NonNull @Override public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any view type other than the header code gets the method holder.
    if (TYPE_HEADER == viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(PaymentMethodViewHolder.HeaderViewHolder.LAYOUT, parent, false);
      view.setOnClickListener(null);
      return new PaymentMethodViewHolder.HeaderViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(PaymentMethodViewHolder.ValidMethodViewHolder.LAYOUT, parent, false);
      return new PaymentMethodViewHolder.ValidMethodViewHolder(view);
    }
  }

  @Override public int getItemViewType(int position) {
    PaymentMethodItem item = getItem(position);
    if (item instanceof HeaderItem)
      return TYPE_HEADER;
    else
      return TYPE_ITEM;
  }

  @SuppressWarnings("WeakerAccess")
  LiveData<PaymentMethodItem> onItemClick() {
    return clickedLiveData;
  }

}
