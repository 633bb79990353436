/*
 * Binds the profile menu list item. Callers get the header and content containers, the icon and
 * expand images, the name and content texts, a guideline and a divider. inflate builds
 * R.layout.list_item_profile_menu and delegates to bind, which finds eight children by id in
 * order. It stops at the first missing one with a NullPointerException that names it. The root
 * must be a ConstraintLayout, and it is stored twice, as rootView and as
 * constraintLayoutProfileMenuItem. The constructor is private, so instances come only from bind.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutMenuContent;

  @NonNull
  public final ConstraintLayout constraintLayoutMenuHeader;

  /**
   * Alias of rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutProfileMenuItem;

  @NonNull
  public final Guideline guidelineMenuHeaderDivider;

  @NonNull
  public final ImageView imageViewExpandButton;

  @NonNull
  public final ImageView imageViewMenuIcon;

  @NonNull
  public final CustomTextView textViewProfileMenuName;

  @NonNull
  public final CustomTextView textViewTestContent;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the references as given; bind has already rejected nulls.
   */
  private ListItemProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMenuContent,
      @NonNull ConstraintLayout constraintLayoutMenuHeader,
      @NonNull ConstraintLayout constraintLayoutProfileMenuItem,
      @NonNull Guideline guidelineMenuHeaderDivider, @NonNull ImageView imageViewExpandButton,
      @NonNull ImageView imageViewMenuIcon, @NonNull CustomTextView textViewProfileMenuName,
      @NonNull CustomTextView textViewTestContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.constraintLayoutMenuContent = constraintLayoutMenuContent;
    this.constraintLayoutMenuHeader = constraintLayoutMenuHeader;
    this.constraintLayoutProfileMenuItem = constraintLayoutProfileMenuItem;
    this.guidelineMenuHeaderDivider = guidelineMenuHeaderDivider;
    this.imageViewExpandButton = imageViewExpandButton;
    this.imageViewMenuIcon = imageViewMenuIcon;
    this.textViewProfileMenuName = textViewProfileMenuName;
    this.textViewTestContent = textViewTestContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment. The root's layout params from XML then
   * have no parent to be resolved against.
   */
  @NonNull
  public static ListItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only resolves layout params. attachToRoot stays false so the item root is returned and
   * bound, and addView attaches it only when asked, which then requires a non-null parent.
   */
  @NonNull
  public static ListItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Labeled block: a break skips the return and falls through to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.constraintLayoutMenuContent;
      ConstraintLayout constraintLayoutMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMenuContent == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMenuHeader;
      ConstraintLayout constraintLayoutMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMenuHeader == null) {
        break missingId;
      }

      // The cast sits between lookups. If the two containers are found but the root is not a
      // ConstraintLayout, ClassCastException is thrown before the later children are checked.
      ConstraintLayout constraintLayoutProfileMenuItem = (ConstraintLayout) rootView;

      id = R.id.guidelineMenuHeaderDivider;
      Guideline guidelineMenuHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMenuHeaderDivider == null) {
        break missingId;
      }

      id = R.id.imageViewExpandButton;
      ImageView imageViewExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandButton == null) {
        break missingId;
      }

      id = R.id.imageViewMenuIcon;
      ImageView imageViewMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuIcon == null) {
        break missingId;
      }

      id = R.id.textViewProfileMenuName;
      CustomTextView textViewProfileMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileMenuName == null) {
        break missingId;
      }

      id = R.id.textViewTestContent;
      CustomTextView textViewTestContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views.
      return new ListItemProfileMenuBinding((ConstraintLayout) rootView,
          constraintLayoutMenuContent, constraintLayoutMenuHeader, constraintLayoutProfileMenuItem,
          guidelineMenuHeaderDivider, imageViewExpandButton, imageViewMenuIcon,
          textViewProfileMenuName, textViewTestContent, viewDivider);
    }
    // getResourceName gives the full resource name for id. A layout without viewDivider, for
    // example, produces a message naming that id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
