/*
 * Shows a list of ApplicationConfig entries as dashboard rows, each with a title and a two-colour
 * pie chart. ListAdapter uses ConfigDiffCallback to compare submitted lists, onCreateViewHolder
 * inflates the row, and onBindViewHolder fills it through ChartViewHolder.bind. A tap on a row
 * hands that row's item back through the listener passed to the constructor.
 */
package ui.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.R
import com.vellania.imc.utils.view.PieChart
import com.vellania.imc.data.ApplicationConfig
import chart.PieChartData

internal class PieChartAdapter(

    private val listener: (ApplicationConfig) -> Unit
) : ListAdapter<ApplicationConfig, PieChartAdapter.ChartViewHolder>(ConfigDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        // Uses attachToRoot false because RecyclerView attaches the returned view to its parent
        // itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)
        return ChartViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on every bind, so a recycled row reports the item it now shows
        // rather than the one it showed earlier.
        holder.itemView.setOnClickListener {
            listener.invoke(item)
        }
    }

    class ChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail as soon as it is built if the inflated layout lacks this
         * id.
         */
        private val titleTv: TextView = itemView.findViewById(R.id.title)!!
        private val pieChart: PieChart = itemView.findViewById(R.id.pie_chart)!!
        private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.main_layout)!!


        fun bind(configItem: ApplicationConfig) {
            titleTv.text = configItem.partnerName
            // The chart is only filled when both colours are set; each takes half of the circle
            if (configItem.primaryColor.isNotEmpty() && configItem.secondaryColor.isNotEmpty()) {
                val data = PieChartData().apply {

                    addSubData(
                        id = "1",
                        value = 50.0 ,
                        color = configItem.primaryColor

                    )
                    addSubData(
                        id = "2",
                        value = 50.0 ,
                        color = configItem.secondaryColor
                    )
                }
                pieChart.setData(data)
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // while it showed an earlier item.
                pieChart.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the chart's space in the layout and hides any chart left over
                // from an earlier item in this recycled holder.
                pieChart.visibility = View.INVISIBLE
            }


        }
    }
}
