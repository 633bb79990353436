/*
 * Gives typed access to the seven named children of the inflated fragment_credit_cards layout plus
 * its FrameLayout root. Both inflate methods end in bind, which looks up every view before the
 * private constructor runs, so a binding that is returned never holds a null field. A missing view
 * stops binding with a NullPointerException that names its id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.AddCreditCardView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

/**
 * Holds the views of the fragment_credit_cards layout, each found once by id in bind.
 */
public final class FragmentCreditCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddCreditCardView addCreditCardView;

  @NonNull
  public final RecyclerView creditCardsRecyclerView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView subTitleTextView;

  private FragmentCreditCardsBinding(@NonNull FrameLayout rootView,
      @NonNull AddCreditCardView addCreditCardView, @NonNull RecyclerView creditCardsRecyclerView,
      @NonNull EmptyScreenView emptyScreenView, @NonNull CustomTextView mainTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ScrollView scrollView,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.addCreditCardView = addCreditCardView;
    this.creditCardsRecyclerView = creditCardsRecyclerView;
    this.emptyScreenView = emptyScreenView;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.scrollView = scrollView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its XML
    // layout_width and layout_height are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; the parent only supplies
    // layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_credit_cards, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this throws a NullPointerException, so attachToParent requires
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of this block, skipping the
    // return, so afterwards id names the first view that was missing in this fixed order.
    missingId: {
      id = R.id.addCreditCardView;
      // findChildViewById searches under the children of rootView, so the root itself never
      // matches.
      AddCreditCardView addCreditCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardView == null) {
        break missingId;
      }

      id = R.id.creditCardsRecyclerView;
      RecyclerView creditCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a FrameLayout.
      return new FragmentCreditCardsBinding((FrameLayout) rootView, addCreditCardView,
          creditCardsRecyclerView, emptyScreenView, mainTitleTextView, rootConstraintLayout,
          scrollView, subTitleTextView);
    }
    // Example: if scrollView is absent while the five lookups before it succeed, id still holds
    // R.id.scrollView, and getResourceName returns a name of the form package:id/scrollView for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
