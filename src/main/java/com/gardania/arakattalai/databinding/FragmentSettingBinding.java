/*
 * Binds the views of the fragment_setting layout. inflate builds the tree and passes its
 * RelativeLayout root to bind. bind looks up the profile image, the three profile text views and
 * the settings container beneath the root, and stores them in public final fields only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardania.arakattalai.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is typed RelativeLayout because of the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is the view found by bind under the matching ID, and is non-null because bind
   * throws before construction otherwise.
   */
  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final TextView profileMobile;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileUserid;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Private; reached only from bind, after every view has been found.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageProfile, @NonNull TextView profileMobile,
      @NonNull TextView profileName, @NonNull TextView profileUserid,
      @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.profileMobile = profileMobile;
    this.profileName = profileName;
    this.profileUserid = profileUserid;
    this.settingsContainer = settingsContainer;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root when attachToParent is true. That case needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already hold this layout and be a RelativeLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so a break keeps the failing ID. For example, if
      // image_profile and profileMobile are found but profileName is not, the message names
      // profileName.
      id = R.id.image_profile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.profileMobile;
      TextView profileMobile = ViewBindings.findChildViewById(rootView, id);
      if (profileMobile == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileUserid;
      TextView profileUserid = ViewBindings.findChildViewById(rootView, id);
      if (profileUserid == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. A root of another class throws
      // ClassCastException.
      return new FragmentSettingBinding((RelativeLayout) rootView, imageProfile, profileMobile,
          profileName, profileUserid, settingsContainer);
    }
    // Only a break leads here, so id holds the first missing view. Its resource name in
    // package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
