/*
 * Provides a read-only property delegate that fills a property from the bundle of the Activity's
 * intent extras or the Fragment's arguments. The bundle key is the property name. On first access,
 * the property's declared class picks the typed Bundle getter, and the result is cached. Primitive
 * and String types fall back to the defaultValue lambda, or else to that type's zero. Parcelable
 * and Serializable types fall back to the default or throw, and any other type must have a
 * default.
 */
package com.obverex.qsh.ui.helper

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.obverex.qsh.ui.utils.Logger
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * 属性委托，从activity/frag bundle中自动注入
 * 用法
 *
  class UserActivity: AppCompatActivity(){
    客户id
    val customerId by InjectBundle<Int> { 23 }
    }
 * */
class InjectBundle<T>(private val defaultValue: (() -> T)? = null) :
    ReadOnlyProperty<Any?, T> {
    /**
     * Cached result; null means unresolved, so a lookup that yields null is repeated on the next
     * access.
     */
    private var value: Any? = null

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            // A missing bundle becomes an empty Bundle, so every lookup then falls through to
            // defaults; any thisRef other than an Activity or a Fragment throws.
            val bundle = when (thisRef) {
                is Activity -> thisRef.intent.extras
                is Fragment -> thisRef.arguments
                else -> throw RuntimeException("该场景不支持请自行扩展实现")
            } ?: Bundle()

            //获取atFiled的类型
            val atFieldKlass =
                (property.returnType.classifier as KClass<*>).java
            // Branch order matters: String implements Serializable, so it must match before the
            // Serializable fallback at the end.
            value = when {
                String::class.java.isAssignableFrom(atFieldKlass) -> {
                    // A default lambda returning another type casts to null and the type's zero
                    // wins; InjectBundle<Int> { 23 } with no customerId extra yields 23.
                    bundle.getString(property.name, defaultValue?.invoke() as? String ?: "")
                }
                Int::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getInt(property.name, defaultValue?.invoke() as? Int ?: 0)
                }
                Boolean::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getBoolean(
                        property.name,
                        defaultValue?.invoke() as? Boolean ?: false
                    )
                }
                Double::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getDouble(
                        property.name,
                        defaultValue?.invoke() as? Double ?: 0.0
                    )
                }
                Long::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getLong(property.name, defaultValue?.invoke() as? Long ?: 0)
                }
                Byte::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getByte(property.name, defaultValue?.invoke() as? Byte ?: 0)
                }
                // Char falls back to the digit character '0', not the null character.
                Char::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getChar(
                        property.name,
                        defaultValue?.invoke() as? Char ?: '0'
                    )
                }
                Float::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getFloat(
                        property.name,
                        defaultValue?.invoke() as? Float ?: 0f
                    )
                }
                Short::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getShort(
                        property.name,
                        defaultValue?.invoke() as? Short ?: 0
                    )
                }
                // A missing key uses the default, and with no default lambda this throws.
                Parcelable::class.java.isAssignableFrom(atFieldKlass) -> {
                    bundle.getParcelable<Parcelable>(property.name)
                        ?: defaultValue?.invoke()
                        ?: throw RuntimeException("Parcelable类型请赋默认值")
                }

                // Types that are neither Parcelable nor Serializable are never read from the
                // bundle; they always get the default, after an error log.
                !Serializable::class.java.isAssignableFrom(atFieldKlass) -> {
                    if (defaultValue == null) throw RuntimeException("未支持的注入类，请自己实现")
                    Logger.e("${atFieldKlass.name}|未找到对应值")
                    defaultValue.invoke()
                }
                else -> {
                    bundle.getSerializable(property.name)
                        ?: defaultValue?.invoke()
                        ?: throw RuntimeException("Serializable类型请赋默认值")
                }
            }
        }
        // The cast is unchecked under erasure, so a value of another type fails only where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
