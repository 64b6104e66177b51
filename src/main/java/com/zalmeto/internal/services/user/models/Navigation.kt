/*
 * Holds the navigation tree: a menu list plus optional account and notifications entries. It is
 * decoded from JSON by kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same order: the menu count,
 * then each menu item, then a 0/1 flag and the item for myAccount, then the same for
 * notifications. Each entry uses NavigationItem's own parcel format.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Navigation(
    val menu: List<NavigationItem>,
    @SerialName("my_account")
    val myAccount: NavigationItem?,
    val notifications: NavigationItem?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(menu.size)
        menu.forEach { item -> item.writeToParcel(out, flags) }
        // 0 marks an absent entry and 1 means an item follows, so the reader knows whether to call
        // NavigationItem's creator.
        if (myAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            myAccount.writeToParcel(out, flags)
        }
        if (notifications == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notifications.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Navigation> = Creator()
    }

    class Creator : Parcelable.Creator<Navigation> {
        override fun createFromParcel(parcel: Parcel): Navigation {
            // The reads mirror writeToParcel step by step. For example, two menu items, no account
            // and a notifications entry read as 2, item, item, 0, 1, item.
            val menuSize = parcel.readInt()
            val menu = ArrayList<NavigationItem>(menuSize)
            repeat(menuSize) {
                menu.add(NavigationItem.CREATOR.createFromParcel(parcel))
            }

            val myAccountExists = parcel.readInt()
            val myAccount = if (myAccountExists == 0) {
                null
            } else {
                NavigationItem.CREATOR.createFromParcel(parcel)
            }

            val notificationsExists = parcel.readInt()
            val notifications = if (notificationsExists == 0) {
                null
            } else {
                NavigationItem.CREATOR.createFromParcel(parcel)
            }

            return Navigation(menu, myAccount, notifications)
        }

        override fun newArray(size: Int): Array<Navigation?> {
            return arrayOfNulls(size)
        }
    }
}
