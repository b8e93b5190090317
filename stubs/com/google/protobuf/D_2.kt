// Stand-in for the renamed protobuf message builder: b is the message being built, d() readies it for a change, b() builds it.
package com.google.protobuf

class D_2(@JvmField val b: kotlin.Any) {
    /** Copy-on-write: a message here is never changed once built, so there is nothing to copy. */
    fun d() {}

    fun b() = b
}
