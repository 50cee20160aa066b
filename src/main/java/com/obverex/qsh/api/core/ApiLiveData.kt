/*
 * Observes an ApiProcess stream and republishes each value as its own LiveData value.
 */
package com.obverex.qsh.api.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ApiLiveData<T>: MutableLiveData<ApiProcess<T>>(), Observer<ApiProcess<T>> {
    override fun onChanged(t: ApiProcess<T>) {
        this.value = t
    }
}
