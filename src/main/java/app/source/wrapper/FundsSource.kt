package app.source.wrapper

/**
 * The branding repository as the internal services' registry holds it.
 */
interface FundsSource
