/*
 * Gives typed access to the views of the fragment_profile layout, so callers can reach each form
 * field, dropdown, button, image and loader without their own lookups. The inflate methods build
 * the view tree and pass its top view to bind. bind looks up each child by id in a fixed order. It
 * returns a binding with every field filled, or throws an exception naming the first id it could
 * not find. Once built, the binding keeps the same view instances and holds no other state.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.arakattalai.R;

/**
 * Every public field is final and is set once in the private constructor, so instances come only
 * from bind or the inflate methods that call it. No field can be null after construction, because
 * bind throws instead of passing a null.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot. bind casts the passed view
   * to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView areaAutoComplete;

  @NonNull
  public final MaterialButton btnChangeProfile;

  @NonNull
  public final MaterialButton btnFetch;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCheckBox checkboxSameNumber;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownAppLang;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownContentLang;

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
  public final ShapeableImageView imageProfile;

  @NonNull
  public final TextInputLayout layoutWhatsappNumber;

  /**
   * Typed here as a plain ProgressBar, while FragmentSchemesBinding and FragmentServiceBinding
   * type their loader as a LottieAnimationView, so code working across these screens cannot treat
   * the loader fields alike.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final LinearLayout schemeLyt;

  /**
   * Only bind calls this, after every lookup has succeeded, so it just stores the references. Many
   * parameters share a type, such as the fourteen TextInputEditText fields. The argument order in
   * bind's return statement must match this parameter order, because a swap would still compile
   * but would wire the wrong views to the fields.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView areaAutoComplete,
      @NonNull MaterialButton btnChangeProfile, @NonNull MaterialButton btnFetch,
      @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnUpdate,
      @NonNull MaterialCheckBox checkboxSameNumber,
      @NonNull MaterialAutoCompleteTextView dropdownAppLang,
      @NonNull MaterialAutoCompleteTextView dropdownContentLang,
      @NonNull MaterialAutoCompleteTextView dropdownGender, @NonNull TextInputEditText editCity,
      @NonNull TextInputEditText editCountry, @NonNull TextInputEditText editDistrict,
      @NonNull TextInputEditText editDob, @NonNull TextInputEditText editDoorNo,
      @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFname,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPancard,
      @NonNull TextInputEditText editPincode, @NonNull TextInputEditText editState,
      @NonNull TextInputEditText editStreet, @NonNull TextInputEditText editWhatsapp,
      @NonNull ShapeableImageView imageProfile, @NonNull TextInputLayout layoutWhatsappNumber,
      @NonNull ProgressBar loader, @NonNull RelativeLayout loaderLayout,
      @NonNull FrameLayout profileImageContainer, @NonNull LinearLayout schemeLyt) {
    this.rootView = rootView;
    this.areaAutoComplete = areaAutoComplete;
    this.btnChangeProfile = btnChangeProfile;
    this.btnFetch = btnFetch;
    this.btnRetry = btnRetry;
    this.btnUpdate = btnUpdate;
    this.checkboxSameNumber = checkboxSameNumber;
    this.dropdownAppLang = dropdownAppLang;
    this.dropdownContentLang = dropdownContentLang;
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
    this.imageProfile = imageProfile;
    this.layoutWhatsappNumber = layoutWhatsappNumber;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.profileImageContainer = profileImageContainer;
    this.schemeLyt = schemeLyt;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get
   * RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The top element therefore gets no layout params derived
   * from a container; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the new view, and bind would then search the wrong tree. Passing the
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. A missing child therefore throws with the new view
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated from fragment_profile by other means. Each required id
   * is searched among the descendants of rootView, not on rootView itself.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below. id is reassigned before each lookup, so at the break it
    // holds exactly the id that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if areaAutoComplete
      // and btnChangeProfile are found but btnFetch is absent, id holds btnFetch's id when the
      // break runs, and the remaining twenty-six views are never searched.
      id = R.id.areaAutoComplete;
      MaterialAutoCompleteTextView areaAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (areaAutoComplete == null) {
        break missingId;
      }

      id = R.id.btnChangeProfile;
      MaterialButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.btnFetch;
      MaterialButton btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // From here the resource ids are written in snake case while the fields stay camel case. To
      // find this view in the layout, search for checkbox_same_number, not checkboxSameNumber.
      id = R.id.checkbox_same_number;
      MaterialCheckBox checkboxSameNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSameNumber == null) {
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
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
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

      // Reached only when all twenty-eight lookups succeed. A root that is not a RelativeLayout
      // fails this cast with a ClassCastException, even though every child was found.
      return new FragmentProfileBinding((RelativeLayout) rootView, areaAutoComplete,
          btnChangeProfile, btnFetch, btnRetry, btnUpdate, checkboxSameNumber, dropdownAppLang,
          dropdownContentLang, dropdownGender, editCity, editCountry, editDistrict, editDob,
          editDoorNo, editEmail, editFname, editName, editPancard, editPincode, editState,
          editStreet, editWhatsapp, imageProfile, layoutWhatsappNumber, loader, loaderLayout,
          profileImageContainer, schemeLyt);
    }
    // Reached only through a break. The failed numeric id is turned into its resource name so the
    // message is readable. The local String named missingId does not clash with the label of the
    // same name, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
