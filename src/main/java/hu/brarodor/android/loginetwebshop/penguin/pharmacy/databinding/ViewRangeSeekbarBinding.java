/*
 * Gives typed access to the view_range_seekbar layout, a ConstraintLayout root with two value
 * labels and a CrystalRangeSeekbar. inflate creates the tree and hands it to bind, which looks up
 * the three children by id in order and stops at the first absent one. The root doubles as
 * rootConstraintLayout, so that field needs no lookup.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewRangeSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView maxValueTextView;

  @NonNull
  public final CustomTextView minValueTextView;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewRangeSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView maxValueTextView, @NonNull CustomTextView minValueTextView,
      @NonNull CrystalRangeSeekbar rangeSeekBar, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.maxValueTextView = maxValueTextView;
    this.minValueTextView = minValueTextView;
    this.rangeSeekBar = rangeSeekBar;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, which bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_range_seekbar, parent, false);
    if (attachToParent) {
      // When attachToParent is false the root stays detached and the caller adds getRoot() where
      // needed. When it is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeSeekbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.maxValueTextView;
      CustomTextView maxValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTextView == null) {
        break missingId;
      }

      id = R.id.minValueTextView;
      CustomTextView minValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      CrystalRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      // A cast, not a lookup: rootConstraintLayout is the same object getRoot() returns, and a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewRangeSeekbarBinding((ConstraintLayout) rootView, maxValueTextView,
          minValueTextView, rangeSeekBar, rootConstraintLayout);
    }
    // id still holds the last id assigned before the break. So with minValueTextView absent and
    // maxValueTextView present, the message names R.id.minValueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
