/*
 * Copies a collection into an Object array by following its iterator instead of trusting size.
 * Both overloads allocate from size, grow by half when more elements arrive and trim when fewer
 * do. The second overload fills the caller's array when it is large enough.
 */
package app.collect

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    // Size 0, or an iterator that is already exhausted, returns the shared EMPTY_ARRAY.
    return if (size == 0) EMPTY_ARRAY else this.iterator().let { iterator ->
        if (!iterator.hasNext()) {
            EMPTY_ARRAY
        } else {
            var index = 0
            var result = arrayOfNulls<Any>(size)

            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }

                    // grow by half again, capped near the maximum array size
                    var newSize = (index * 3 + 1).ushr(1)
                    // newSize is (index*3+1)>>>1, so 10 grows to 15. Past 1431655765 the product
                    // wraps, and 1500000000 gives 102516352, so the size is capped at 2147483645,
                    // or the call fails once it is already there.
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size are trimmed: size 5 yielding 3 returns length 3.
                    result = result.copyOf(index)
                    break
                }
            }

            result
        }
    }
}

public fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = this.size
    // Empty input returns the given array, with null in slot 0 when it has one.
    return if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }

        array
    } else {
        val iterator = this.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }

            array
        } else {
            // An array that is too small is replaced by a new one of the same component type.
            var result = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }

            var index = 0

            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }

                    // grow by half again, capped near the maximum array size
                    var newSize = (index * 3 + 1).ushr(1)
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // A short fill of the caller's array marks the end with null after the last
                    // element.
                    if (result === array) {
                        array[index] = null
                        result = array
                    } else {
                        result = result.copyOf(index)
                    }
                    break
                }
            }

            result
        }
    }
}

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)
