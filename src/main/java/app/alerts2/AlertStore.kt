/*
 * Holds an alert data source privately and declares no members.
 */
package app.alerts2

import app.alerts.AlertDataSource

internal class AlertStore(private val alertDataSource: AlertDataSource)
