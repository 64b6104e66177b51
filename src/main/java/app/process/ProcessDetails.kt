package app.process

/**
 * One of the app's running processes: its name, id, importance and whether it is the app's default
 * process.
 */
class ProcessDetails private constructor(
    val processName: String,
    private val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
) {
    fun pid(): Int = pid

    class Builder {
        private var processName = ""
        private var pid = 0
        private var importance = 0
        private var isDefaultProcess = false

        fun setProcessName(processName: String) = apply { this.processName = processName }

        fun setPid(pid: Int) = apply { this.pid = pid }

        fun setImportance(importance: Int) = apply { this.importance = importance }

        fun setIsDefaultProcess(isDefaultProcess: Boolean) = apply { this.isDefaultProcess = isDefaultProcess }

        fun build() = ProcessDetails(processName, pid, importance, isDefaultProcess)
    }

    companion object {
        fun builder() = Builder()
    }
}
