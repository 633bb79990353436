/*
 * Wraps the banner layout. It inflates the layout, finds the pager and page indicator inside it,
 * and keeps them as final fields next to the root, so callers reach them without further id
 * lookups. The inflate overloads pass the inflated tree to bind, which is the only place the
 * fields are resolved. bind can also be called on a tree inflated elsewhere, as long as its root
 * is a ConstraintLayout and both child ids are present.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.util.viewPager.InfiniteViewPager;

public final class ViewBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final InfiniteViewPager bannersViewPager;

  public final PageIndicatorView pageIndicatorView;

  public final ConstraintLayout rootConstraintLayout;

  private ViewBannerBinding(ConstraintLayout rootView, InfiniteViewPager bannersViewPager,
      PageIndicatorView pageIndicatorView, ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.pageIndicatorView = pageIndicatorView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBannerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.bannersViewPager;
      InfiniteViewPager bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewBannerBinding((ConstraintLayout) rootView, bannersViewPager, pageIndicatorView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
