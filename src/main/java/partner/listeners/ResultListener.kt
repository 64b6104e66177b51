package partner.listeners

import com.vellania.imc.api.dto.BaseProfileItem
import enrollment.view.BaseView

/**
 * A screen that lists the items a presenter loads.
 */
interface ResultListener : BaseView {
    fun showItems(supportItemList: ArrayList<BaseProfileItem>)
}
