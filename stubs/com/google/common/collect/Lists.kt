// Stand-in for two obfuscated Guava collections.
package com.google.common.collect

class G_2<E>(private val elements: Collection<E>) {
    fun h() = elements.toList()
}

class J_2<E> private constructor(elements: List<E>) : List<E> by elements {
    companion object {
        fun <E> q(list: Collection<E>) = J_2(list.toList())
    }
}
