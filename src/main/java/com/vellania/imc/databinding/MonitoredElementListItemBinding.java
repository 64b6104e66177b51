/*
 * Binds the monitored_element_list_item layout, whose root is a CardView, to ten public final
 * fields: nine descendants found by id plus the root itself under emailItemCardview. bind walks
 * the ids in a fixed order, breaks out at the first missing view, and turns that id into a
 * resource name for the NullPointerException it throws. Only when every lookup succeeds does it
 * call the private constructor. inflate adds the root to a parent only on request, after
 * inflation, and then binds it.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonitoredElementListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deleteEmail;

  @NonNull
  public final TextView editEmail;

  @NonNull
  public final TextView editInSettings;

  @NonNull
  public final TextView emailAddress;

  /**
   * Holds the root CardView, the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final CardView emailItemCardview;

  @NonNull
  public final RelativeLayout emailItemHeader;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final TextView monitoringStatus;

  @NonNull
  public final TextView primaryEmail;

  @NonNull
  public final ImageView unlockedIcon;

  /**
   * Parameter order matches the field declarations, and bind passes the root twice: once as
   * rootView and once as emailItemCardview.
   */
  private MonitoredElementListItemBinding(@NonNull CardView rootView,
      @NonNull TextView deleteEmail, @NonNull TextView editEmail, @NonNull TextView editInSettings,
      @NonNull TextView emailAddress, @NonNull CardView emailItemCardview,
      @NonNull RelativeLayout emailItemHeader, @NonNull ImageView lockedIcon,
      @NonNull TextView monitoringStatus, @NonNull TextView primaryEmail,
      @NonNull ImageView unlockedIcon) {
    this.rootView = rootView;
    this.deleteEmail = deleteEmail;
    this.editEmail = editEmail;
    this.editInSettings = editInSettings;
    this.emailAddress = emailAddress;
    this.emailItemCardview = emailItemCardview;
    this.emailItemHeader = emailItemHeader;
    this.lockedIcon = lockedIcon;
    this.monitoringStatus = monitoringStatus;
    this.primaryEmail = primaryEmail;
    this.unlockedIcon = unlockedIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoredElementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoredElementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the later addView does the attaching, which keeps root
    // as the inflated CardView rather than the parent.
    View root = inflater.inflate(R.layout.monitored_element_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoredElementListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // With delete_email present and edit_email missing, the checks stop at edit_email and that
      // name is reported; the remaining seven ids are never looked up.
      id = R.id.delete_email;
      TextView deleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_in_settings;
      TextView editInSettings = ViewBindings.findChildViewById(rootView, id);
      if (editInSettings == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, and id is left unchanged; a root that is not
      // a CardView throws ClassCastException here, after four lookups and before email_item_header
      // is tried.
      CardView emailItemCardview = (CardView) rootView;

      id = R.id.email_item_header;
      RelativeLayout emailItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailItemHeader == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.monitoring_status;
      TextView monitoringStatus = ViewBindings.findChildViewById(rootView, id);
      if (monitoringStatus == null) {
        break missingId;
      }

      id = R.id.primary_email;
      TextView primaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmail == null) {
        break missingId;
      }

      id = R.id.unlocked_icon;
      ImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockedIcon == null) {
        break missingId;
      }

      return new MonitoredElementListItemBinding((CardView) rootView, deleteEmail, editEmail,
          editInSettings, emailAddress, emailItemCardview, emailItemHeader, lockedIcon,
          monitoringStatus, primaryEmail, unlockedIcon);
    }
    // Runs only after a break, so id is the lookup that failed; the message carries its resource
    // name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
