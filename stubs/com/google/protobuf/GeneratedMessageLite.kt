// Stand-in for the protobuf message builder: instance is the message being built, copyOnWrite() readies it for a change, build() builds it.
package com.google.protobuf

class GeneratedMessageLite {
    class Builder(@JvmField val instance: kotlin.Any) {
        /** Copy-on-write: a message here is never changed once built, so there is nothing to copy. */
        fun copyOnWrite() {}

        fun build() = instance
    }
}
