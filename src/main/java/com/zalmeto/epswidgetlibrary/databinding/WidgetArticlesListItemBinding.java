/*
 * Binds the widget_articles_list_item layout, whose root is a CardView, to fields for an article
 * image and three text views: read-more, subtitle and title. Both inflate overloads inflate that
 * layout and hand the root to bind. bind finds each child by id in turn and throws a
 * NullPointerException naming the first absent one; only when all four exist does it call the
 * private constructor. Unlike the ConstraintLayout-rooted bindings, no separate field exposes the
 * root, which is reached only through getRoot.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetArticlesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public static WidgetArticlesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetArticlesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. The attach step is done by addView, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_articles_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetArticlesListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.readMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast happens only here, after every lookup has succeeded. A root of another
      // type therefore throws ClassCastException rather than the missing-view exception.
      return new WidgetArticlesListItemBinding((CardView) rootView, articleImage, readMore, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetArticlesListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView articleImage, @NonNull TextView readMore, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.readMore = readMore;
    this.subtitle = subtitle;
    this.title = title;
  }
}
