/*
 * Inflates or wraps a credit-card row layout with a RelativeLayout root. The row exposes a card
 * name text, a card number text, a delete control typed as a text view, a divider, an image and an
 * inner ConstraintLayout. Both inflate overloads go through bind, which looks up all six children
 * by id in declaration order. bind throws a NullPointerException naming the first absent id. Here
 * rootConstraintLayout is an inner child found by id, not the root.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCreditCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The name and number texts are separate views, and each is checked on its own in bind.
   */
  @NonNull
  public final CustomTextView cardNameTextView;

  @NonNull
  public final CustomTextView cardNumberTextView;

  /**
   * Typed as CustomTextView, so the layout must use that class under this id or binding throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView deleteButton;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView pipeImageView;

  /**
   * Unlike the compare-table bindings, this is a descendant found by id, distinct from the
   * RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewCreditCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cardNameTextView, @NonNull CustomTextView cardNumberTextView,
      @NonNull CustomTextView deleteButton, @NonNull View divider,
      @NonNull ImageView pipeImageView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.pipeImageView = pipeImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the later addView for attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_credit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported; for example, if both deleteButton and divider
    // are absent, the break happens at deleteButton and the divider is never searched.
    missingId: {
      id = R.id.cardNameTextView;
      CustomTextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      CustomTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CustomTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pipeImageView;
      ImageView pipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipeImageView == null) {
        break missingId;
      }

      // Found by id like the other children, so a layout that drops this id fails binding with
      // this name in the message.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // All six lookups succeeded; a root that is not a RelativeLayout throws ClassCastException
      // only at this cast.
      return new ViewCreditCardItemBinding((RelativeLayout) rootView, cardNameTextView,
          cardNumberTextView, deleteButton, divider, pipeImageView, rootConstraintLayout);
    }
    // id holds the first absent child in lookup order, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
