/*
 * Each run posts a BusEvent carrying HeaderMapFactory.createHeaderMap() to RxBus; instance is a
 * shared one to reuse.
 */
package com.velvania.shopper.app_modules.product_gallery

import com.velvania.shopper.ApiConfig.HeaderMapFactory
import com.velvania.shopper.bus.BusEvent
import com.velvania.shopper.events.RxBus

internal class BusPostRunnable : Runnable {

    companion object {
        val instance = BusPostRunnable()
    }

    override fun run() {
        RxBus.bus.post(BusEvent(HeaderMapFactory.createHeaderMap()))
    }
}
