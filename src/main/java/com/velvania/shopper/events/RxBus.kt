package com.velvania.shopper.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: screens publish events and others listen for them by type. Events are not
 * kept, so a listener sees only what is published after it subscribed.
 */
object RxBus {

    /**
     * toSerialized lets several threads publish at once without breaking the subject's
     * one-at-a-time emission rule.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    /** The bus itself, for callers that post through it (`RxBus.publisher.post(...)`, `RxBus.bus.post(...)`). */
    val publisher: RxBus get() = this
    val bus: RxBus get() = this

    fun publish(event: Any) {
        subject.onNext(event)
    }

    fun post(event: Any) = publish(event)

    /**
     * ofType drops events of other classes and casts the rest; subclasses of eventType pass too.
     */
    fun <T : Any> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
