/*
 * Gives typed access to the widget_tab layout, a TableLayout root holding a badge TextView and an
 * AutofitTextView title. inflate builds the layout and bind finds both views by id; the badge is
 * checked first, so when both are missing only the badge is named.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import me.grantland.widget.AutofitTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetTabBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvTabBadge;

  /**
   * The lookup result is assigned straight to this type, so a view under tv_tab_title that is not
   * an AutofitTextView fails with ClassCastException in bind.
   */
  @NonNull
  public final AutofitTextView tvTabTitle;

  private WidgetTabBinding(@NonNull TableLayout rootView, @NonNull TextView tvTabBadge,
      @NonNull AutofitTextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabBadge = tvTabBadge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is added by hand, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.widget_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabBinding bind(@NonNull View rootView) {
    TextView tvTabBadge = ViewBindings.findChildViewById(rootView, R.id.tv_tab_badge);
    if (tvTabBadge == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tab_badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AutofitTextView tvTabTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_title);
    if (tvTabTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tab_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting here means a root other than TableLayout throws after both lookups pass.
    return new WidgetTabBinding((TableLayout) rootView, tvTabBadge, tvTabTitle);
  }
}
