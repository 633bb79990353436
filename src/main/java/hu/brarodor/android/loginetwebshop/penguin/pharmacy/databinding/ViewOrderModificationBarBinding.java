/*
 * Binds the order-modification bar layout, exposing its icon, two text views, inner LinearLayout
 * and root container as typed fields. inflate creates the view tree and bind resolves each child
 * once, in a fixed order, before calling the private constructor. A missing child stops bind at
 * that point and raises a NullPointerException carrying the absent id's resource name.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewBinding for R.layout.view_order_modification_bar
 */
public final class ViewOrderModificationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView discardOrderModificationTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a nested child: bind assigns the cast root here, so this field and getRoot point to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout orderModificationConstraintLayout;

  @NonNull
  public final ImageView orderModificationImageView;

  @NonNull
  public final CustomTextView orderModificationTextView;

  private ViewOrderModificationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView discardOrderModificationTextView,
      @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout orderModificationConstraintLayout,
      @NonNull ImageView orderModificationImageView,
      @NonNull CustomTextView orderModificationTextView) {
    this.rootView = rootView;
    this.discardOrderModificationTextView = discardOrderModificationTextView;
    this.linearLayout = linearLayout;
    this.orderModificationConstraintLayout = orderModificationConstraintLayout;
    this.orderModificationImageView = orderModificationImageView;
    this.orderModificationTextView = orderModificationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderModificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderModificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; passing false keeps the inflater from attaching,
    // and the flag below decides that.
    View root = inflater.inflate(R.layout.view_order_modification_bar, parent, false);
    // If attachToParent is true and parent is null, addView throws, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderModificationBarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block; falling past its end means some child was
    // missing and id tells which one.
    missingId: {
      id = R.id.discardOrderModificationTextView;
      CustomTextView discardOrderModificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (discardOrderModificationTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the first two lookups pass.
      ConstraintLayout orderModificationConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.orderModificationImageView;
      ImageView orderModificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderModificationImageView == null) {
        break missingId;
      }

      id = R.id.orderModificationTextView;
      CustomTextView orderModificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderModificationTextView == null) {
        break missingId;
      }

      return new ViewOrderModificationBarBinding((ConstraintLayout) rootView,
          discardOrderModificationTextView, linearLayout, orderModificationConstraintLayout,
          orderModificationImageView, orderModificationTextView);
    }
    // For example, a layout without orderModificationTextView leaves id equal to
    // R.id.orderModificationTextView, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
