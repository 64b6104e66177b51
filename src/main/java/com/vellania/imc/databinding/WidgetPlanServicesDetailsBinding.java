/*
 * Binds a plan service entry, a ConstraintLayout holding a service name and a description. inflate
 * creates the layout and calls bind, which finds both text views under the root. It builds the
 * binding only when both exist and otherwise throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetPlanServicesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final TextView serviceName;

  private WidgetPlanServicesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceDescription, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.serviceDescription = serviceDescription;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlanServicesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlanServicesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params only; attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_plan_services_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlanServicesDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Description is resolved before name, and that is the order in which absent views are
    // reported.
    missingId: {
      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new WidgetPlanServicesDetailsBinding((ConstraintLayout) rootView, serviceDescription,
          serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
