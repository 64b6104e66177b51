package api

/**
 * The credit lock data as the EPS client serves it: fetched once, refreshed on demand.
 */
interface CreditLockApi {
    suspend fun refresh(forceRefresh: Boolean): Any?

    suspend fun fetch(): Any?
}
