package ui.chart

import androidx.recyclerview.widget.DiffUtil
import com.vellania.imc.data.ApplicationConfig

/**
 * Two saved configs are the same row when their ids match, and unchanged when all fields match.
 */
class ConfigDiffCallback : DiffUtil.ItemCallback<ApplicationConfig>() {
    override fun areItemsTheSame(oldItem: ApplicationConfig, newItem: ApplicationConfig) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ApplicationConfig, newItem: ApplicationConfig) = oldItem == newItem
}
