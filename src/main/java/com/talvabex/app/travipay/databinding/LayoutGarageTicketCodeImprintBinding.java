/*
 * Inflates the garage ticket code layout, whose root is a custom TicketCodeImprintView, and binds
 * its activate, remove and QR buttons and its ticket text. inflate delegates to bind. bind
 * resolves the four children in order and then casts the root to that custom view type. The root
 * must therefore be a TicketCodeImprintView for the binding to be built. The binding only gathers
 * references; any behavior of the buttons is set up by callers.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.garage_payment.TicketCodeImprintView;

public final class LayoutGarageTicketCodeImprintBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot gives callers its own methods without a further
   * cast.
   */
  @NonNull
  private final TicketCodeImprintView rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ImageButton btnRemoveTicket;

  @NonNull
  public final ImageButton qrCodeButton;

  @NonNull
  public final TextView ticket;

  private LayoutGarageTicketCodeImprintBinding(@NonNull TicketCodeImprintView rootView,
      @NonNull Button btnActivate, @NonNull ImageButton btnRemoveTicket,
      @NonNull ImageButton qrCodeButton, @NonNull TextView ticket) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnRemoveTicket = btnRemoveTicket;
    this.qrCodeButton = qrCodeButton;
    this.ticket = ticket;
  }

  @Override
  @NonNull
  public TicketCodeImprintView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarageTicketCodeImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarageTicketCodeImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the custom root class named in the layout; parent only supplies layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_garage_ticket_code_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarageTicketCodeImprintBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. When btnRemoveTicket is absent, the break
    // leaves id at R.id.btnRemoveTicket and no later view is looked up.
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnRemoveTicket;
      ImageButton btnRemoveTicket = rootView.findViewById(id);
      if (btnRemoveTicket == null) {
        break missingId;
      }

      id = R.id.qrCodeButton;
      ImageButton qrCodeButton = rootView.findViewById(id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.ticket;
      TextView ticket = rootView.findViewById(id);
      if (ticket == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a view that is not a
      // TicketCodeImprintView, even when all four children exist.
      return new LayoutGarageTicketCodeImprintBinding((TicketCodeImprintView) rootView, btnActivate,
          btnRemoveTicket, qrCodeButton, ticket);
    }
    // The resource name replaces the bare integer in the message so the missing view can be told
    // from the text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
