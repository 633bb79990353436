/*
 * Binds the store detail layout, a ScrollView root, to thirteen typed views: icons, text views for
 * the title, address and description, three dividers, two LinearLayouts for e-mail and phone
 * entries, and a store image. A caller gets an instance from inflate, which builds the hierarchy
 * and passes its root to bind, or calls bind on an existing root. bind looks up the views in a
 * fixed order and either builds the binding from all of them or throws naming the first id it
 * could not find. Every field is final and non-null once the constructor runs.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addressIconImageView;

  @NonNull
  public final CustomTextView addressTextView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final CustomTextView descriptionTitleTextView;

  /**
   * The three dividers are typed as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView emailIconImageView;

  /**
   * Typed as LinearLayout, so its LinearLayout and ViewGroup methods are available without a cast;
   * phonesLinearLayout is typed the same way.
   */
  @NonNull
  public final LinearLayout emailsLinearLayout;

  @NonNull
  public final ImageView phoneIconImageView;

  @NonNull
  public final LinearLayout phonesLinearLayout;

  @NonNull
  public final ImageView storeImageView;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Private so that bind, after resolving all thirteen views, is the only way to build the
   * binding.
   */
  private FragmentStoreDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addressIconImageView, @NonNull CustomTextView addressTextView,
      @NonNull CustomTextView descriptionTextView,
      @NonNull CustomTextView descriptionTitleTextView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView emailIconImageView,
      @NonNull LinearLayout emailsLinearLayout, @NonNull ImageView phoneIconImageView,
      @NonNull LinearLayout phonesLinearLayout, @NonNull ImageView storeImageView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.addressIconImageView = addressIconImageView;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.emailIconImageView = emailIconImageView;
    this.emailsLinearLayout = emailsLinearLayout;
    this.phoneIconImageView = phoneIconImageView;
    this.phonesLinearLayout = phonesLinearLayout;
    this.storeImageView = storeImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and the root is
    // added below when requested.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call, so a
      // parent must be given whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the id before looking it up, so a failed lookup leaves id naming that view
    // and the first missing view in this order is reported. Example: if divider1 resolves but
    // divider2 does not, the first five lookups succeed, id holds R.id.divider2, and divider3
    // onward are never searched.
    missingId: {
      id = R.id.addressIconImageView;
      // The generic lookup casts to ImageView at this assignment; a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView addressIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressIconImageView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      CustomTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      CustomTextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.emailIconImageView;
      ImageView emailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailIconImageView == null) {
        break missingId;
      }

      id = R.id.emailsLinearLayout;
      LinearLayout emailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneIconImageView;
      ImageView phoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconImageView == null) {
        break missingId;
      }

      id = R.id.phonesLinearLayout;
      LinearLayout phonesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonesLinearLayout == null) {
        break missingId;
      }

      id = R.id.storeImageView;
      ImageView storeImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentStoreDetailBinding((ScrollView) rootView, addressIconImageView,
          addressTextView, descriptionTextView, descriptionTitleTextView, divider1, divider2,
          divider3, emailIconImageView, emailsLinearLayout, phoneIconImageView, phonesLinearLayout,
          storeImageView, titleTextView);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
