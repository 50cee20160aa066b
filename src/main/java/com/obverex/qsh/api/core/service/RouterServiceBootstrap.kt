/*
 * Keeps one shared map from a class or interface to a registered service instance; register fills
 * it and getService reads it, so a service must be registered before it is looked up.
 */
package com.obverex.qsh.api.core.service

import java.util.LinkedList

object RouterServiceBootstrap {
    val SERVICE_MAP = mutableMapOf<Class<*>, Any>()

    /**
     * 以服务的类及其实现的全部接口(含父接口)为键注册服务
     */
    fun register(service: Any) {
        val interfaces = service.javaClass.interfaces
        if (interfaces.isNotEmpty()) {
            val list = LinkedList<Class<*>>()
            list.addAll(interfaces)
            // Breadth-first walk over super-interfaces; a later service sharing an interface
            // overwrites the earlier entry.
            while (list.isNotEmpty()) {
                val clazz = list.poll()!!
                SERVICE_MAP[clazz] = service
                if (clazz.interfaces.isNotEmpty()) {
                    list.addAll(clazz.interfaces)
                }
            }
        }
        SERVICE_MAP[service.javaClass] = service
    }

    inline fun <reified T> getService(): T {
        return SERVICE_MAP[T::class.java] as T
    }
}
