/*
 * Binds the widget_creditscore_view layout, whose root is a CardView holding one required
 * RecyclerView, credit_score_recycler. The inflate overloads inflate the layout without attaching
 * it and pass the root to bind. bind looks the RecyclerView up and throws a NullPointerException
 * naming the ID if it is absent.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetCreditscoreViewBinding implements ViewBinding {
  private final CardView rootView;

  public final RecyclerView creditScoreRecycler;

  private WidgetCreditscoreViewBinding(CardView rootView,
      RecyclerView creditScoreRecycler) {
    this.rootView = rootView;
    this.creditScoreRecycler = creditScoreRecycler;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WidgetCreditscoreViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCreditscoreViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_creditscore_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetCreditscoreViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.credit_score_recycler;
      RecyclerView creditScoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreRecycler == null) {
        break missingId;
      }

      // A rootView that is not a CardView fails this cast with ClassCastException, after the
      // recycler lookup has already succeeded.
      return new WidgetCreditscoreViewBinding((CardView) rootView, creditScoreRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
