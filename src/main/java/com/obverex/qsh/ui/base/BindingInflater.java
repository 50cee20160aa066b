package com.obverex.qsh.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding named as a type argument of a base class (BaseActivity&lt;VB&gt;,
 * BaseFragment&lt;VB&gt;, BaseRecyclerAdapter&lt;VB, T&gt;) through the binding's static inflate.
 */
final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * The first ViewBinding class given as a type argument on the way up from clazz.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> Class<VB> bindingClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VB>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(clazz.getName() + " names no ViewBinding type argument");
    }

    /**
     * VB.inflate(inflater), for an activity's content view.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater) {
        try {
            return (VB) bindingClass(owner).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + owner.getName(), e);
        }
    }

    /**
     * VB.inflate(inflater, parent, false): parent only lends its layout params.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (VB) bindingClass(owner)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + owner.getName(), e);
        }
    }
}
