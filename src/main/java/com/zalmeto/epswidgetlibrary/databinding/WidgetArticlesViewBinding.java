/*
 * Binds the widget_articles_view layout, a ConstraintLayout holding a RecyclerView for articles.
 * inflate creates the layout's root, and bind looks up articles_recycler beneath it, throwing a
 * NullPointerException that names the id if it is absent. Otherwise the private constructor stores
 * the recycler and the root.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetArticlesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesRecycler;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public static WidgetArticlesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetArticlesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_articles_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetArticlesViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.articles_recycler;
      RecyclerView articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      // The cast happens only after the recycler is found. A non-ConstraintLayout root throws
      // ClassCastException, and root and rootView end up as the same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WidgetArticlesViewBinding((ConstraintLayout) rootView, articlesRecycler, root);
    }
    // This line is reached only by the break above, when id is still R.id.articles_recycler, so
    // the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetArticlesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesRecycler, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.articlesRecycler = articlesRecycler;
    this.root = root;
  }
}
