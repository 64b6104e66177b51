/*
 * Supplies ViewPager pages from a list of Carousel items, inflating each page when the pager asks
 * for it. Each page shows an icon looked up by name among the app's drawables, plus a title and
 * description in fixed fonts. A null list gives zero pages. The page's root view is added to the
 * container and also returned as the page key, which isViewFromObject compares by equality and
 * destroyItem removes.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter

import app.enrollment.ui.AppFonts

import com.vellania.imc.api.dto.Carousel
import com.vellania.imc.databinding.PrepayPagerViewBinding

class CarouselPagerAdapter(private var items: List<Carousel>?, private val context: Context) :
    PagerAdapter() {
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // This is null only when items is null, and then getCount is 0, so the pager asks for no
        // pages.
        val item = items?.get(position)
        val inflater = LayoutInflater.from(collection.context)
        val binding = PrepayPagerViewBinding.inflate(inflater, collection, false)

        // Set icon drawable dynamically
        if (!item?.icon.isNullOrEmpty()) {
            val iconResId = context.resources.getIdentifier(
                item?.icon,
                "drawable",
                context.packageName
            )
            if (iconResId != 0 && iconResId != -1) {
                binding.prepayPageIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources, iconResId, null)
                )
            } else {
                binding.prepayPageIcon.visibility = View.GONE
            }
        } else {
            binding.prepayPageIcon.visibility = View.GONE
        }


        binding.prepayPagerTitle.text = item?.title
        binding.prepayPagerDescription.text = item?.description
        binding.prepayPagerDescription.typeface = AppFonts.getRobotoRegular()
        binding.prepayPagerTitle.typeface = AppFonts.getRobotoMedium()
        collection.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Works because instantiateItem returns the page view itself as its key.
        return view == obj
    }

}
