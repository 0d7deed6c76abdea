package com.gardenor.util.collection

object IterUtil {
    /** True for a null or empty iterable. */
    @JvmStatic
    fun isEmpty(iterable: Iterable<*>?): Boolean = iterable == null || !iterable.iterator().hasNext()
}
