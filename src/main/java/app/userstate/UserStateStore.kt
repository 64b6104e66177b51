package app.userstate

/**
 * The EPS user state repository; its client only holds it.
 */
interface UserStateStore
