/*
 * Keeps a UserStateStore as a private constructor property; the class has no body.
 */
package userstates

import app.userstate.UserStateStore

class UserStatesStore(private val dataSource: UserStateStore)
