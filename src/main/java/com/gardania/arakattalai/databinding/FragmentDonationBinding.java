/*
 * Binds the fragment_donation layout to 24 typed fields. These are preset amount buttons, donate,
 * close and retry buttons, dropdowns, an amount input, a balance checkbox, labels, cards, layouts,
 * a payment web view and a loader. The inflate methods create the layout and pass its root to
 * bind. bind resolves every required view in a fixed order and throws on the first one it cannot
 * find, so an instance never exposes a null view. getRoot returns the root view that bind
 * received.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.gardania.arakattalai.R;

public final class FragmentDonationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to RelativeLayout, so
   * any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four amount button fields come from the ids btn_100, btn_1000, btn_500 and btn_5000, with
   * the underscore dropped. btn100 maps to btn_100, not btn_1000.
   */
  @NonNull
  public final MaterialButton btn100;

  @NonNull
  public final MaterialButton btn1000;

  @NonNull
  public final MaterialButton btn500;

  @NonNull
  public final MaterialButton btn5000;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDonate;

  /**
   * Typed as MaterialButton here. In the contact binding, a view with the same id is typed as a
   * plain Button, so the type is chosen per layout.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnSchemeDonate;

  /**
   * Looked up by the id checkbox_balance; the layout's view must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox checkboxBalance;

  @NonNull
  public final CardView donationLyt;

  /**
   * Both dropdown fields are MaterialAutoCompleteTextView. A view with the same id but a plain
   * type would throw ClassCastException in bind.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownDonationType;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownMembers;

  /**
   * A TextInputEditText found by the id input_amount. This binding only holds the reference; it
   * does no parsing or checking of the text.
   */
  @NonNull
  public final TextInputEditText inputAmount;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LinearLayout noOfMembersLyt;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final TextView planAmount;

  @NonNull
  public final LinearLayout previousBalanceLyt;

  @NonNull
  public final TextView schemeName;

  @NonNull
  public final TextView schemeTotal;

  @NonNull
  public final CardView userSchemeCardview;

  /**
   * The 25 parameters must stay in the same order as the argument list in bind. Many share a type,
   * with eight MaterialButton, four TextView and three LinearLayout parameters, so a swapped pair
   * would compile but fill the wrong fields.
   */
  private FragmentDonationBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btn100,
      @NonNull MaterialButton btn1000, @NonNull MaterialButton btn500,
      @NonNull MaterialButton btn5000, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnDonate, @NonNull MaterialButton btnRetry,
      @NonNull MaterialButton btnSchemeDonate, @NonNull CheckBox checkboxBalance,
      @NonNull CardView donationLyt, @NonNull MaterialAutoCompleteTextView dropdownDonationType,
      @NonNull MaterialAutoCompleteTextView dropdownMembers, @NonNull TextInputEditText inputAmount,
      @NonNull TextView labelTotal, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout loaderLayout, @NonNull LinearLayout noOfMembersLyt,
      @NonNull LinearLayout paymentLayout, @NonNull WebView paymentWebView,
      @NonNull TextView planAmount, @NonNull LinearLayout previousBalanceLyt,
      @NonNull TextView schemeName, @NonNull TextView schemeTotal,
      @NonNull CardView userSchemeCardview) {
    this.rootView = rootView;
    this.btn100 = btn100;
    this.btn1000 = btn1000;
    this.btn500 = btn500;
    this.btn5000 = btn5000;
    this.btnClose = btnClose;
    this.btnDonate = btnDonate;
    this.btnRetry = btnRetry;
    this.btnSchemeDonate = btnSchemeDonate;
    this.checkboxBalance = checkboxBalance;
    this.donationLyt = donationLyt;
    this.dropdownDonationType = dropdownDonationType;
    this.dropdownMembers = dropdownMembers;
    this.inputAmount = inputAmount;
    this.labelTotal = labelTotal;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.noOfMembersLyt = noOfMembersLyt;
    this.paymentLayout = paymentLayout;
    this.paymentWebView = paymentWebView;
    this.planAmount = planAmount;
    this.previousBalanceLyt = previousBalanceLyt;
    this.schemeName = schemeName;
    this.schemeTotal = schemeTotal;
    this.userSchemeCardview = userSchemeCardview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; parent only provides layout params, and addView below performs the
    // attachment when requested.
    View root = inflater.inflate(R.layout.fragment_donation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 24 steps stores its id before searching, so a break leaves id naming that view.
    // Lookups run top to bottom and stop at the first miss. For example, if both btn_500 and
    // input_amount are missing, only btn_500 is reported.
    missingId: {
      // Lookups run in the order btn_100, btn_1000, btn_500, btn_5000, which is text order rather
      // than numeric order, so a failure among these buttons is reported in that sequence.
      id = R.id.btn_100;
      // The generic lookup is checked at this assignment: a view with this id that is not a
      // MaterialButton throws ClassCastException instead of reaching the missing-view path.
      MaterialButton btn100 = ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn_1000;
      MaterialButton btn1000 = ViewBindings.findChildViewById(rootView, id);
      if (btn1000 == null) {
        break missingId;
      }

      id = R.id.btn_500;
      MaterialButton btn500 = ViewBindings.findChildViewById(rootView, id);
      if (btn500 == null) {
        break missingId;
      }

      id = R.id.btn_5000;
      MaterialButton btn5000 = ViewBindings.findChildViewById(rootView, id);
      if (btn5000 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      MaterialButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSchemeDonate;
      MaterialButton btnSchemeDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeDonate == null) {
        break missingId;
      }

      id = R.id.checkbox_balance;
      CheckBox checkboxBalance = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBalance == null) {
        break missingId;
      }

      id = R.id.donationLyt;
      CardView donationLyt = ViewBindings.findChildViewById(rootView, id);
      if (donationLyt == null) {
        break missingId;
      }

      id = R.id.dropdown_donation_type;
      MaterialAutoCompleteTextView dropdownDonationType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDonationType == null) {
        break missingId;
      }

      id = R.id.dropdown_members;
      MaterialAutoCompleteTextView dropdownMembers = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMembers == null) {
        break missingId;
      }

      id = R.id.input_amount;
      TextInputEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      // loader and loaderLayout are separate ids and are looked up separately; each must exist on
      // its own.
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.noOfMembersLyt;
      LinearLayout noOfMembersLyt = ViewBindings.findChildViewById(rootView, id);
      if (noOfMembersLyt == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      // A missing paymentWebView stops binding, like any other view; no field is optional.
      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.plan_amount;
      TextView planAmount = ViewBindings.findChildViewById(rootView, id);
      if (planAmount == null) {
        break missingId;
      }

      id = R.id.previousBalanceLyt;
      LinearLayout previousBalanceLyt = ViewBindings.findChildViewById(rootView, id);
      if (previousBalanceLyt == null) {
        break missingId;
      }

      id = R.id.scheme_name;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      id = R.id.scheme_total;
      TextView schemeTotal = ViewBindings.findChildViewById(rootView, id);
      if (schemeTotal == null) {
        break missingId;
      }

      // Last lookup; passing it means all 24 required views were found.
      id = R.id.userSchemeCardview;
      CardView userSchemeCardview = ViewBindings.findChildViewById(rootView, id);
      if (userSchemeCardview == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has succeeded. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentDonationBinding((RelativeLayout) rootView, btn100, btn1000, btn500, btn5000,
          btnClose, btnDonate, btnRetry, btnSchemeDonate, checkboxBalance, donationLyt,
          dropdownDonationType, dropdownMembers, inputAmount, labelTotal, loader, loaderLayout,
          noOfMembersLyt, paymentLayout, paymentWebView, planAmount, previousBalanceLyt, schemeName,
          schemeTotal, userSchemeCardview);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // scheme_total yields a message ending in id/scheme_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
