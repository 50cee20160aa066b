/*
 * Drives a paged list. Pull-to-refresh resets to the first page and load-more advances it; both
 * set isOnRefresh and page before invoking listener. The observer from handApiObserver reads those
 * same fields to decide whether to replace or append results, which state view to show, and
 * whether to roll the page back. The LoadService registered in init calls onRefresh from its
 * callback.
 */
package com.obverex.qsh.ui.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseRecyclerAdapter
import com.obverex.qsh.ui.helper.loadsir.EmptyCallback
import com.obverex.qsh.ui.helper.loadsir.ErrorCallback
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.helper.loadsir.LoadingCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshHelper<T>(
    val refreshLayout: RefreshLayout? = null,
    val recyclerView: RecyclerView,
    val mBaseRecyclerAdapter: BaseRecyclerAdapter<*, T?>,
    val isMultipleItem: Boolean = false,
    var mLoadService: LoadService<*>? = null,
    var listener: (() -> Unit)?=null
) {
    companion object {
        const val DEFAULT_LIMIT = 10
    }

    private val firstPage = 1
    var page = firstPage
    /**
     * True for a refresh and false for load-more; it chooses between clearing and appending, and
     * makes getLastBean return null.
     */
    private var isOnRefresh = true


    init {
        if (mLoadService == null) {
            // Registered on the refresh layout when one is present, otherwise on the list; its
            // callback refreshes from page one.
            mLoadService = LoadSirHelper.register(refreshLayout ?: recyclerView) {
                onRefresh()
            }
        }
        recyclerView.adapter = mBaseRecyclerAdapter
        // Replaces any layout manager already set on recyclerView with a vertical linear one.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        refreshLayout?.setOnRefreshListener { onRefresh() }
        refreshLayout?.setOnLoadMoreListener { onLoadMore() }
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    fun onRefresh() {
        isOnRefresh = true
        page = firstPage
        listener?.let { it() }
    }

    fun onLoadMore() {
        isOnRefresh = false
        page++
        listener?.let { it() }
    }


    fun getLastBean(): T? {
        val datas = mBaseRecyclerAdapter.getDatas()
        // Returns the last loaded item only during load-more with a non-empty list; otherwise it
        // returns null.
        return if (!datas.isNullOrEmpty() && !isOnRefresh) datas[datas.size - 1] else null
    }

    /**
     * 自己实现ApiObserver
     */
    fun handApiObserver(): ApiObserver<List<T?>?> {
        return object :
            ApiObserver<List<T?>?>(
                recyclerView.context,
                loadService = mLoadService, refreshLayout = refreshLayout
            ) {
            override fun start() {
                // The loading view appears only over an empty list, so refreshing a filled list
                // keeps its rows visible.
                if (mBaseRecyclerAdapter.itemCount == 0) {
                    mLoadService?.showCallback(LoadingCallback::class.java)
                }
            }

            override fun success(t: List<T?>?) {
                super.success(t)
                if (isOnRefresh) {
                    mBaseRecyclerAdapter.clear()
                }
                if (isMultipleItem) {
                    recyclerView.adapter = mBaseRecyclerAdapter
                }
                // The empty view is shown only when a refresh returns nothing; an empty load-more
                // keeps the rows already loaded.
                if (isOnRefresh && t.isNullOrEmpty()) {
                    mLoadService?.showCallback(EmptyCallback::class.java)
                } else {
                    mLoadService?.showSuccess()
                }
                // An empty page is not kept: on page 3 an empty result sets page to 2, so the next
                // load-more asks for 3 again. setNoMoreData then marks the footer as having no
                // more data.
                if (t.isNullOrEmpty() && page > firstPage) page--
                refreshLayout?.setNoMoreData(t.isNullOrEmpty())
                if (!t.isNullOrEmpty()) {
                    mBaseRecyclerAdapter.addAll(t)
                }
            }

            override fun doError(e: Throwable) {
                // A failed load-more rolls the page back, as an empty one does.
                if (!isOnRefresh && page > firstPage) page--
                if (mBaseRecyclerAdapter.itemCount == 0) {
                    // Errors show the error view only when nothing is listed; otherwise the
                    // existing rows stay.
                    mLoadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
    }

}
