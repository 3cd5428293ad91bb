/*
 * Gives typed access to the views of the activity_register layout. Either inflate variant builds
 * the view tree from that layout and passes its root to bind, or a caller passes an already
 * inflated root to bind directly. bind looks up 49 child views by id in a fixed order and creates
 * the binding only when every one is found, so a binding never holds a null view; the first absent
 * id makes bind throw instead. The instance keeps references into the view tree, with the root
 * returned by getRoot, and the private constructor leaves bind as the only way an instance is
 * created.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.arakattalai.R;

/**
 * Holds only final references set once in the constructor; the views themselves belong to the tree
 * under rootView and are not copied.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to this type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and marked NonNull, which bind upholds by refusing to
   * construct the binding unless that view's lookup returned non-null, so callers can use them
   * without null checks.
   */
  @NonNull
  public final MaterialAutoCompleteTextView areaAutoComplete;

  @NonNull
  public final MaterialButton btn100;

  @NonNull
  public final MaterialButton btn1000;

  @NonNull
  public final MaterialButton btn500;

  @NonNull
  public final MaterialButton btn5000;

  @NonNull
  public final MaterialButton btnBackHome;

  @NonNull
  public final MaterialButton btnChangeProfile;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDonate;

  @NonNull
  public final MaterialButton btnFetch;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialCheckBox checkboxSameNumber;

  @NonNull
  public final LinearLayout donationLyt;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownAppLang;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownContentLang;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownDonationType;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownGender;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editDistrict;

  @NonNull
  public final TextInputEditText editDob;

  @NonNull
  public final TextInputEditText editDoorNo;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFname;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPancard;

  @NonNull
  public final TextInputEditText editPincode;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final TextInputEditText editStreet;

  @NonNull
  public final TextInputEditText editWhatsapp;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ShapeableImageView imageProfile;

  /**
   * layoutWhatsappNumber is a TextInputLayout bound separately from the TextInputEditText
   * editWhatsapp, so callers reach it directly without looking it up again.
   */
  @NonNull
  public final TextInputLayout layoutWhatsappNumber;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final FrameLayout paymentStatusContainer;

  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final LinearLayout schemeLyt;

  @NonNull
  public final RecyclerView schemeRecyclerview;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userDonationTitleText;

  @NonNull
  public final RecyclerView userdonationRecyclerview;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Private, so every argument reaching here has already passed a null check in bind; the argument
   * order must match the call in bind, since many parameters share a type and swapping two of them
   * would still compile.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView areaAutoComplete, @NonNull MaterialButton btn100,
      @NonNull MaterialButton btn1000, @NonNull MaterialButton btn500,
      @NonNull MaterialButton btn5000, @NonNull MaterialButton btnBackHome,
      @NonNull MaterialButton btnChangeProfile, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnDonate, @NonNull MaterialButton btnFetch,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnRegister,
      @NonNull MaterialButton btnRetry, @NonNull MaterialCheckBox checkboxSameNumber,
      @NonNull LinearLayout donationLyt,
      @NonNull MaterialAutoCompleteTextView dropdownAppLang,
      @NonNull MaterialAutoCompleteTextView dropdownContentLang,
      @NonNull MaterialAutoCompleteTextView dropdownDonationType,
      @NonNull MaterialAutoCompleteTextView dropdownGender, @NonNull TextInputEditText editCity,
      @NonNull TextInputEditText editCountry, @NonNull TextInputEditText editDistrict,
      @NonNull TextInputEditText editDob, @NonNull TextInputEditText editDoorNo,
      @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFname,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPancard,
      @NonNull TextInputEditText editPincode, @NonNull TextInputEditText editState,
      @NonNull TextInputEditText editStreet, @NonNull TextInputEditText editWhatsapp,
      @NonNull TextInputEditText etAmount, @NonNull ShapeableImageView imageProfile,
      @NonNull TextInputLayout layoutWhatsappNumber, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout loaderLayout, @NonNull FrameLayout paymentStatusContainer,
      @NonNull FrameLayout profileImageContainer, @NonNull LinearLayout schemeLyt,
      @NonNull RecyclerView schemeRecyclerview, @NonNull TextView statusDescription,
      @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull TextView userDonationTitleText, @NonNull RecyclerView userdonationRecyclerview,
      @NonNull WebView webView, @NonNull LinearLayout webViewLayout) {
    // References are stored as given, so anything done through a field acts on the live view
    // inside the tree under rootView.
    this.rootView = rootView;
    this.areaAutoComplete = areaAutoComplete;
    this.btn100 = btn100;
    this.btn1000 = btn1000;
    this.btn500 = btn500;
    this.btn5000 = btn5000;
    this.btnBackHome = btnBackHome;
    this.btnChangeProfile = btnChangeProfile;
    this.btnClose = btnClose;
    this.btnDonate = btnDonate;
    this.btnFetch = btnFetch;
    this.btnLogout = btnLogout;
    this.btnRegister = btnRegister;
    this.btnRetry = btnRetry;
    this.checkboxSameNumber = checkboxSameNumber;
    this.donationLyt = donationLyt;
    this.dropdownAppLang = dropdownAppLang;
    this.dropdownContentLang = dropdownContentLang;
    this.dropdownDonationType = dropdownDonationType;
    this.dropdownGender = dropdownGender;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editDistrict = editDistrict;
    this.editDob = editDob;
    this.editDoorNo = editDoorNo;
    this.editEmail = editEmail;
    this.editFname = editFname;
    this.editName = editName;
    this.editPancard = editPancard;
    this.editPincode = editPincode;
    this.editState = editState;
    this.editStreet = editStreet;
    this.editWhatsapp = editWhatsapp;
    this.etAmount = etAmount;
    this.imageProfile = imageProfile;
    this.layoutWhatsappNumber = layoutWhatsappNumber;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.paymentStatusContainer = paymentStatusContainer;
    this.profileImageContainer = profileImageContainer;
    this.schemeLyt = schemeLyt;
    this.schemeRecyclerview = schemeRecyclerview;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.titleText = titleText;
    this.userDonationTitleText = userDonationTitleText;
    this.userdonationRecyclerview = userdonationRecyclerview;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a RelativeLayout
   * without casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and the layout_
    // attributes on its root have no parent to be resolved against; the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent only supplies
    // layout params for the root, and the inflater then returns the layout's own root rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, or this line throws NullPointerException.
      parent.addView(root);
    }
    // An id absent from the inflated layout surfaces here as the exception thrown by bind, and if
    // attachToParent was true the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A labeled block stands in for 49 separate throw sites: each lookup stores its id first, so
    // after a break the variable still holds the failing id, while the success path leaves through
    // the return inside the block.
    missingId: {
      id = R.id.areaAutoComplete;
      // findChildViewById is generic and takes its result type from this local, so a view that
      // exists under this id but has another class fails with ClassCastException here, not with
      // the missing-view message.
      MaterialAutoCompleteTextView areaAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (areaAutoComplete == null) {
        break missingId;
      }

      // Layout ids with underscores, such as btn_100, become camel-case names like btn100, while
      // ids already in camel case, such as btnBackHome, keep their spelling.
      id = R.id.btn_100;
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

      id = R.id.btnBackHome;
      MaterialButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnChangeProfile;
      MaterialButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      MaterialButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnFetch;
      MaterialButton btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both
      // checkbox_same_number and etAmount are absent, the exception names only
      // checkbox_same_number and etAmount is never checked.
      id = R.id.checkbox_same_number;
      MaterialCheckBox checkboxSameNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSameNumber == null) {
        break missingId;
      }

      id = R.id.donationLyt;
      LinearLayout donationLyt = ViewBindings.findChildViewById(rootView, id);
      if (donationLyt == null) {
        break missingId;
      }

      id = R.id.dropdown_app_lang;
      MaterialAutoCompleteTextView dropdownAppLang = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAppLang == null) {
        break missingId;
      }

      id = R.id.dropdown_content_lang;
      MaterialAutoCompleteTextView dropdownContentLang = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContentLang == null) {
        break missingId;
      }

      id = R.id.dropdown_donation_type;
      MaterialAutoCompleteTextView dropdownDonationType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDonationType == null) {
        break missingId;
      }

      id = R.id.dropdown_gender;
      MaterialAutoCompleteTextView dropdownGender = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGender == null) {
        break missingId;
      }

      id = R.id.edit_city;
      TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_country;
      TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edit_district;
      TextInputEditText editDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editDistrict == null) {
        break missingId;
      }

      id = R.id.edit_dob;
      TextInputEditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
        break missingId;
      }

      id = R.id.edit_door_no;
      TextInputEditText editDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (editDoorNo == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_fname;
      TextInputEditText editFname = ViewBindings.findChildViewById(rootView, id);
      if (editFname == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_pancard;
      TextInputEditText editPancard = ViewBindings.findChildViewById(rootView, id);
      if (editPancard == null) {
        break missingId;
      }

      id = R.id.edit_pincode;
      TextInputEditText editPincode = ViewBindings.findChildViewById(rootView, id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.edit_state;
      TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.edit_street;
      TextInputEditText editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_whatsapp;
      TextInputEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp_number;
      TextInputLayout layoutWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsappNumber == null) {
        break missingId;
      }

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

      id = R.id.paymentStatusContainer;
      FrameLayout paymentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusContainer == null) {
        break missingId;
      }

      id = R.id.profile_image_container;
      FrameLayout profileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainer == null) {
        break missingId;
      }

      id = R.id.schemeLyt;
      LinearLayout schemeLyt = ViewBindings.findChildViewById(rootView, id);
      if (schemeLyt == null) {
        break missingId;
      }

      id = R.id.scheme_recyclerview;
      RecyclerView schemeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schemeRecyclerview == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userDonationTitleText;
      TextView userDonationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userDonationTitleText == null) {
        break missingId;
      }

      // The id userdonation_recyclerview splits only at its underscore, which gives
      // userdonationRecyclerview with a lower-case d, unlike userDonationTitleText above.
      id = R.id.userdonation_recyclerview;
      RecyclerView userdonationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userdonationRecyclerview == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is the last of the 49 lookups; control reaches the constructor below only when this
      // one also succeeds.
      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other class throws
      // ClassCastException here even though every child lookup succeeded.
      return new ActivityRegisterBinding((RelativeLayout) rootView, areaAutoComplete, btn100,
          btn1000, btn500, btn5000, btnBackHome, btnChangeProfile, btnClose, btnDonate, btnFetch,
          btnLogout, btnRegister, btnRetry, checkboxSameNumber, donationLyt, dropdownAppLang,
          dropdownContentLang, dropdownDonationType, dropdownGender, editCity, editCountry,
          editDistrict, editDob, editDoorNo, editEmail, editFname, editName, editPancard,
          editPincode, editState, editStreet, editWhatsapp, etAmount, imageProfile,
          layoutWhatsappNumber, loader, loaderLayout, paymentStatusContainer, profileImageContainer,
          schemeLyt, schemeRecyclerview, statusDescription, statusIcon, statusText, titleText,
          userDonationTitleText, userdonationRecyclerview, webView, webViewLayout);
    }
    // id still holds the lookup that failed, so the message names it as package:type/entry, e.g.
    // com.gardania.arakattalai:id/btnRetry, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on bind's return type, so
    // callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
