/*
 * Three no-argument callbacks: load more, retry and dismissed.
 */
package com.velvania.shopper.base.listener

interface FavoriteItemListener {
    fun onLoadMore()
    fun onRetry()
    fun onDismissed()
}
