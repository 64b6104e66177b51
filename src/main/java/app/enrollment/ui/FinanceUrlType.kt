package app.enrollment.ui

/**
 * The financial dashboard pages whose address the server gives; [value] is the type sent with the
 * request.
 */
enum class FinanceUrlType(val value: String) {
    MASTER("master")
}
