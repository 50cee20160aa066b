package com.obverex.qsh.ui.interceptor

/**
 * 数据转换的注解,与[ConvertInterceptor]一起使用,实现多种数据统一的功能
 * @see [ConvertInterceptor]
 * @see [ResponseToData]
 */
@Target(AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY_GETTER,AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CancelConvert
