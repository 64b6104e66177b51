/*
 * A section container with an optional bold heading that redirects its children into an inner
 * LinearLayout. The heading text first comes from the containerSectionTitle XML attribute but
 * stays hidden. updateData then shows or hides the heading by whether the model title is empty,
 * and applyGlobalTheme shows it unconditionally. addView passes children to this view until a
 * LinearLayout with id llContainerSection can be found. After that, every child is placed inside
 * that LinearLayout.
 */
package com.zalmeto.epswidgetlibrary.view.containersection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetContainerSectionViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLContainerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLContainerSectionModel>(context, attrs, defStyleAttr) {

    // Set once the layout's own content container has been added; later children go into it
    private lateinit var contentContainer: LinearLayout

    private val binding: WidgetContainerSectionViewBinding by ViewBindingDelegateForCustomView(
        WidgetContainerSectionViewBinding::class.java,
        getContext(),
        this
    )

    private var title: String = ""

    init {
        // A missing attribute becomes an empty title, and the typed array is recycled even if
        // reading it throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ContainerSection, 0, 0).apply {
            try {
                title = getString(R.styleable.ContainerSection_containerSectionTitle) ?: "";
            } finally {
                recycle()
            }
        }
        // The heading starts hidden even when the attribute supplied text.
        binding.txtvContainerSection.visibility = GONE
        binding.txtvContainerSection.text = title;
        binding.txtvContainerSection.typeface = FontsettingsTypeface.boldTypeFace(context)
    }

    override fun getRootView(): ViewGroup =
        this

    override fun updateData(dataModel: WLContainerSectionModel) {
        // Hiding leaves the earlier text in place, so a later applyGlobalTheme would show that old
        // text again.
        if (dataModel.title.isEmpty()) {
            binding.txtvContainerSection.visibility = GONE
        } else {
            binding.txtvContainerSection.apply {
                visibility = VISIBLE;
                text = dataModel.title
            }
        }
    }

    override fun applyGlobalTheme() {
        // This shows the heading regardless of its text, including the attribute title set in
        // init.
        binding.txtvContainerSection.visibility = VISIBLE
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Each call retries the lookup until llContainerSection is found. From then on, later
        // children keep their index and params but go into that inner layout.
        if (!::contentContainer.isInitialized) {
            super.addView(child, index, params)
            (findViewById<View>(R.id.llContainerSection) as? LinearLayout)?.let { contentContainer = it }
        } else {
            contentContainer.addView(child, index, params)
        }
    }


}
