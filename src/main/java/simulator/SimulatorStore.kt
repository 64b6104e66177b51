/*
 * Keeps a RefreshDataSource as a private constructor property; the class has no body.
 */
package simulator

import app.refresh.RefreshDataSource

class SimulatorStore(private val dataSource: RefreshDataSource)
