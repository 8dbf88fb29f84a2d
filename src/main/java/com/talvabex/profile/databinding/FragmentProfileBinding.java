/*
 * Keeps typed references to the views of the fragment_profile layout, whose root is a
 * CoordinatorLayout. The inflate overloads create the tree and pass its root to bind. bind looks
 * up twenty-five child views by id in field order and stops with a NullPointerException at the
 * first one absent. Only when all are found does it call the private constructor, so each public
 * field of an instance is non-null. Several fields named as buttons are typed LinearLayout or
 * CardView, and the toolbar is a MenuToolbar; bind casts to exactly those types. An instance stays
 * tied to the single view tree it was bound to and performs no further lookups.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the root it receives to
   * CoordinatorLayout only after every child lookup succeeds, so a root of another class fails
   * there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor from the lookup of the same name in
   * bind. Its declared type is the cast bind applies, so changing a view's class in the layout
   * requires changing both.
   */
  @NonNull
  public final Button buttonAddEmail;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonGarageIds;

  /**
   * Although named as a button, this is typed LinearLayout, as are buttonLicensePlates and
   * buttonPaymentMethods. Callers get only LinearLayout and View methods on it, not Button ones.
   */
  @NonNull
  public final LinearLayout buttonInvoices;

  @NonNull
  public final LinearLayout buttonLicensePlates;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonMobileNumber;

  @NonNull
  public final LinearLayout buttonPaymentMethods;

  @NonNull
  public final Button buttonSettings;

  /**
   * Typed CardView, not Button; bind casts the view under this id to CardView.
   */
  @NonNull
  public final CardView buttonSubscription;

  @NonNull
  public final ImageView iconPaymentMethodsNavigation;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final ImageView iconSubscriptionNavigation;

  @NonNull
  public final TextView labelDefaultLpn;

  @NonNull
  public final TextView labelDefaultPayment;

  @NonNull
  public final TextView labelMobileNumber;

  @NonNull
  public final TextView labelSubscriptionMessage;

  @NonNull
  public final TextView labelSubscriptionType;

  @NonNull
  public final TextView labelUserAddress;

  @NonNull
  public final TextView labelUserEmail;

  @NonNull
  public final TextView labelUserFullName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * Typed as the MenuToolbar class from the appcore widgets package, so the view declared under
   * this id must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked
   * against null. The constructor only stores references.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAddEmail, @NonNull Button buttonChangePassword,
      @NonNull Button buttonGarageIds, @NonNull LinearLayout buttonInvoices,
      @NonNull LinearLayout buttonLicensePlates, @NonNull Button buttonLogout,
      @NonNull Button buttonMobileNumber, @NonNull LinearLayout buttonPaymentMethods,
      @NonNull Button buttonSettings, @NonNull CardView buttonSubscription,
      @NonNull ImageView iconPaymentMethodsNavigation, @NonNull ImageView iconPremium,
      @NonNull ImageView iconProfile, @NonNull ImageView iconSubscriptionNavigation,
      @NonNull TextView labelDefaultLpn, @NonNull TextView labelDefaultPayment,
      @NonNull TextView labelMobileNumber, @NonNull TextView labelSubscriptionMessage,
      @NonNull TextView labelSubscriptionType, @NonNull TextView labelUserAddress,
      @NonNull TextView labelUserEmail, @NonNull TextView labelUserFullName,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddEmail = buttonAddEmail;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonGarageIds = buttonGarageIds;
    this.buttonInvoices = buttonInvoices;
    this.buttonLicensePlates = buttonLicensePlates;
    this.buttonLogout = buttonLogout;
    this.buttonMobileNumber = buttonMobileNumber;
    this.buttonPaymentMethods = buttonPaymentMethods;
    this.buttonSettings = buttonSettings;
    this.buttonSubscription = buttonSubscription;
    this.iconPaymentMethodsNavigation = iconPaymentMethodsNavigation;
    this.iconPremium = iconPremium;
    this.iconProfile = iconProfile;
    this.iconSubscriptionNavigation = iconSubscriptionNavigation;
    this.labelDefaultLpn = labelDefaultLpn;
    this.labelDefaultPayment = labelDefaultPayment;
    this.labelMobileNumber = labelMobileNumber;
    this.labelSubscriptionMessage = labelSubscriptionMessage;
    this.labelSubscriptionType = labelSubscriptionType;
    this.labelUserAddress = labelUserAddress;
    this.labelUserEmail = labelUserEmail;
    this.labelUserFullName = labelUserFullName;
    this.progressBar = progressBar;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view handed to bind. The CoordinatorLayout return type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). Without a parent, LayoutInflater creates no layout
   * params for the root, so its layout_width and layout_height take effect only once it is placed
   * in a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout params match that parent. Because
   * attachToRoot is false, inflate returns the new root itself rather than the parent. If
   * attachToParent is true, parent must be non-null, since addView is then invoked on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching after inflation keeps root as the layout's own top view, which bind needs. addView
    // appends it after the parent's current children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view tree inflated from this layout; findViewById searches rootView and all its
   * descendants. With twenty-five lookups, only the first missing view in field order is reported,
   * and the lookups after it are skipped.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks here with id holding the id just searched for. For example, if
    // buttonAddEmail is found but buttonChangePassword is not, id equals R.id.buttonChangePassword
    // after the break, and the message names buttonChangePassword.
    missingId: {
      id = R.id.buttonAddEmail;
      Button buttonAddEmail = (Button) rootView.findViewById(id);
      if (buttonAddEmail == null) {
        break missingId;
      }

      id = R.id.buttonChangePassword;
      Button buttonChangePassword = (Button) rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonGarageIds;
      Button buttonGarageIds = (Button) rootView.findViewById(id);
      if (buttonGarageIds == null) {
        break missingId;
      }

      id = R.id.buttonInvoices;
      // The cast assumes a LinearLayout under this id; a Button here would throw
      // ClassCastException rather than be reported missing.
      LinearLayout buttonInvoices = (LinearLayout) rootView.findViewById(id);
      if (buttonInvoices == null) {
        break missingId;
      }

      id = R.id.buttonLicensePlates;
      LinearLayout buttonLicensePlates = (LinearLayout) rootView.findViewById(id);
      if (buttonLicensePlates == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = (Button) rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonMobileNumber;
      Button buttonMobileNumber = (Button) rootView.findViewById(id);
      if (buttonMobileNumber == null) {
        break missingId;
      }

      id = R.id.buttonPaymentMethods;
      LinearLayout buttonPaymentMethods = (LinearLayout) rootView.findViewById(id);
      if (buttonPaymentMethods == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      Button buttonSettings = (Button) rootView.findViewById(id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonSubscription;
      // CardView comes from the androidx cardview library, so the layout must declare that class,
      // or a subclass, for this cast to succeed.
      CardView buttonSubscription = (CardView) rootView.findViewById(id);
      if (buttonSubscription == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethodsNavigation;
      ImageView iconPaymentMethodsNavigation = (ImageView) rootView.findViewById(id);
      if (iconPaymentMethodsNavigation == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = (ImageView) rootView.findViewById(id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.iconProfile;
      ImageView iconProfile = (ImageView) rootView.findViewById(id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.iconSubscriptionNavigation;
      ImageView iconSubscriptionNavigation = (ImageView) rootView.findViewById(id);
      if (iconSubscriptionNavigation == null) {
        break missingId;
      }

      id = R.id.labelDefaultLpn;
      TextView labelDefaultLpn = (TextView) rootView.findViewById(id);
      if (labelDefaultLpn == null) {
        break missingId;
      }

      id = R.id.labelDefaultPayment;
      TextView labelDefaultPayment = (TextView) rootView.findViewById(id);
      if (labelDefaultPayment == null) {
        break missingId;
      }

      id = R.id.labelMobileNumber;
      TextView labelMobileNumber = (TextView) rootView.findViewById(id);
      if (labelMobileNumber == null) {
        break missingId;
      }

      id = R.id.labelSubscriptionMessage;
      TextView labelSubscriptionMessage = (TextView) rootView.findViewById(id);
      if (labelSubscriptionMessage == null) {
        break missingId;
      }

      id = R.id.labelSubscriptionType;
      TextView labelSubscriptionType = (TextView) rootView.findViewById(id);
      if (labelSubscriptionType == null) {
        break missingId;
      }

      id = R.id.labelUserAddress;
      TextView labelUserAddress = (TextView) rootView.findViewById(id);
      if (labelUserAddress == null) {
        break missingId;
      }

      id = R.id.labelUserEmail;
      TextView labelUserEmail = (TextView) rootView.findViewById(id);
      if (labelUserEmail == null) {
        break missingId;
      }

      id = R.id.labelUserFullName;
      TextView labelUserFullName = (TextView) rootView.findViewById(id);
      if (labelUserFullName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainer;
      // The SwipeRefreshLayout is found by id like any other child; it may sit anywhere under the
      // CoordinatorLayout, because the search covers the whole tree.
      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup in the chain, so a missing toolbar is reported only when all twenty-four views
      // before it were found.
      MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty-five lookups have succeeded at this point, so every constructor argument is
      // non-null. The cast of rootView to CoordinatorLayout is the only check still left.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, buttonAddEmail,
          buttonChangePassword, buttonGarageIds, buttonInvoices, buttonLicensePlates, buttonLogout,
          buttonMobileNumber, buttonPaymentMethods, buttonSettings, buttonSubscription,
          iconPaymentMethodsNavigation, iconPremium, iconProfile, iconSubscriptionNavigation,
          labelDefaultLpn, labelDefaultPayment, labelMobileNumber, labelSubscriptionMessage,
          labelSubscriptionType, labelUserAddress, labelUserEmail, labelUserFullName, progressBar,
          swipeRefreshContainer, toolbar);
    }
    // Reachable only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the error identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never holds a binding with null fields, which
    // keeps the NonNull annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
