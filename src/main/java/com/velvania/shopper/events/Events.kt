/*
 * Declares the payload classes sent over RxBus. Listeners match on the class through ofType, so a
 * class with no fields, such as ProfileUpdatedEvent, signals by its type alone.
 */
package com.velvania.shopper.events

import androidx.fragment.app.Fragment
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.data.CartCountChangeData

/** A screen to open over the main screen. */
class NotificationCenterEvent(val fragment: Fragment)

class LoginStatusEvent(val data: Boolean, val requestCode: Int)

class CartCountChangedEvent(val data: CartCountChangeData)

class ProfileUpdatedEvent

class OrderCancelledEvent(val orderId: String?)

class OrderUpdatedEvent(val orderItem: OrderItem)

/**
 * Namespace only: the nested classes are listened for as Events.OpenFragment and so on, each a
 * type of its own, separate from the top-level events.
 */
object Events {
    /** A screen to open over the main screen. */
    class OpenFragment(val fragment: Fragment)

    class FavoriteStateChanged(val productId: String?, val isFavorite: Boolean)

    class SelectedVariantChanged(
        val productId: String?,
        val position: Int,
        val firstSelected: Boolean,
        val secondSelected: Boolean,
        val variantId: String?,
        val variantType: String?,
        val variantTypeId: String?
    )
}
