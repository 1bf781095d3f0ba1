/*
 * Stores itself at creation so getContext can return the application context; calling getContext
 * earlier throws.
 */
package com.velvania.shopper

import android.app.Application
import android.content.Context

class VelvaniaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: VelvaniaApplication

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
