/*
 * Binds the fragment_delivery_point_map layout's map view and search view, under a
 * ConstraintLayout root, to final fields. Callers inflate through one of the two inflate methods
 * or pass an existing root to bind; bind finds mapView first and simpleSearchView second and
 * throws a NullPointerException naming the first one absent.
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

import com.google.android.gms.maps.MapView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.SimpleSearchView;

/**
 * Holds the views of the fragment_delivery_point_map layout, each found once by id in bind.
 */
public final class FragmentDeliveryPointMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored; nothing in this class forwards lifecycle calls to the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final SimpleSearchView simpleSearchView;

  private FragmentDeliveryPointMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull SimpleSearchView simpleSearchView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryPointMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryPointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_point_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryPointMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SimpleSearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentDeliveryPointMapBinding((ConstraintLayout) rootView, mapView,
          simpleSearchView);
    }
    // getResourceName turns the failing id, R.id.mapView or R.id.simpleSearchView, into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
