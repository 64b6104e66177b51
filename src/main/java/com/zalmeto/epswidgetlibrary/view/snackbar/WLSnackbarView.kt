/*
 * Serves as the snackbar's content root, exposing its child views through binding, and as the
 * callback the bar calls when it animates.
 */
package com.zalmeto.epswidgetlibrary.view.snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.zalmeto.epswidgetlibrary.databinding.WidgetSnackbarViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.google.android.material.snackbar.ContentViewCallback

class WLSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), ContentViewCallback {
    val binding by ViewBindingDelegateForCustomView(WidgetSnackbarViewBinding::class.java, context, this)

    /**
     * Both hooks are empty, so the content itself never animates in or out.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
