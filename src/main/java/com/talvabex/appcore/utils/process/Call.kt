package com.talvabex.appcore.utils.process

/**
 * Represents some call.
 */
class Call<T : Any>(
        /** Call status. If [CallStatus.SUCCESS] the underlying item can be retrieved. */
        val status: CallStatus,
        private val item: T?,
        private val throwable: Throwable?
) {

    /**
     * Enforces the state pairing: LOADING holds neither value, SUCCESS only the item, ERROR only
     * the throwable. Any other mix throws IllegalArgumentException.
     */
    init {
        when (status) {
            CallStatus.LOADING -> require(item == null && throwable == null) {
                "Item and throwable cannot be instantiated for the LOADING state."
            }
            CallStatus.SUCCESS -> require(item != null && throwable == null) {
                "Only the item can be instantiated in the SUCCESS state."
            }
            CallStatus.ERROR -> require(item == null && throwable != null) {
                "Only the throwable can be instantiated in the ERROR state."
            }
        }
    }

    /**
     * Gets the underlying item.
     *
     * @return The item.
     *
     * @throws IllegalArgumentException If [status] is not [CallStatus.SUCCESS].
     */
    fun get(): T {
        require(status == CallStatus.SUCCESS) { "Item cannot be retrieved in $status status." }
        // Cannot fail, because init guarantees the item for SUCCESS.
        return checkNotNull(item)
    }

    /**
     * Gets the throwable, if any.
     *
     * @throws IllegalArgumentException If [status] is not [CallStatus.ERROR].
     */
    fun error(): Throwable {
        require(status == CallStatus.ERROR) { "Throwable cannot be retrieved in $status status" }
        return checkNotNull(throwable)
    }

    /**
     * Maps the inner object to a [NewType] using [fn].
     */
    fun <NewType : Any> map(fn: (T) -> NewType): Call<NewType> {
        return when (this.status) {
            // A new LOADING of the target type is returned, since a Call<T> cannot be reused as
            // Call<NewType>.
            CallStatus.LOADING -> loading()
            // An exception from fn becomes an ERROR Call instead of propagating to the caller.
            CallStatus.SUCCESS -> try {
                success(fn(this.get()))
            } catch (t: Throwable) {
                error(t)
            }
            // The throwable is non-null in the ERROR state per init.
            CallStatus.ERROR -> error(throwable!!)
        }
    }

    override fun toString(): String =
            StringBuilder().apply {
                append("[Status=$status")
                when (status) {
                    // Only the throwable's class name is shown, not its message.
                    CallStatus.ERROR -> append(", Throwable=${throwable?.javaClass?.name}")
                    CallStatus.SUCCESS -> append(", Item=$item")
                    else -> Unit
                }
                append("]")
            }.toString()

    companion object {
        /**
         * Creates a [Call] that represents the `loading` state.
         */
        @JvmStatic
        fun <T : Any> loading() = Call<T>(CallStatus.LOADING, null, null)

        /**
         * Creates a [Call] that represents the `success` state.
         *
         * @param item Item to pass to the [Call].
         */
        @JvmStatic
        fun <T : Any> success(item: T) = Call(CallStatus.SUCCESS, item, null)

        /**
         * Creates a [Call] that represents the `error` state.
         *
         * @param throwable Throwable to pass to the [Call].
         */
        @JvmStatic
        fun <T : Any> error(throwable: Throwable) = Call<T>(CallStatus.ERROR, null, throwable)
    }
}
