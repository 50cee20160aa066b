package com.obverex.qsh.ui.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items of BaseRecyclerAdapter. Written in Java so that `datas` reads as a mutable list
 * and also takes a read-only List on assignment (`adapter.datas = bean.list`).
 */
public abstract class BaseDataAdapter<T> extends RecyclerView.Adapter<BaseDataAdapter.BindingHolder> {

    private List<T> datas = new ArrayList<>();

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Replaces the items with a mutable copy of datas, passed through newDatas, and redraws.
     */
    public void setDatas(List<T> datas) {
        this.datas = newDatas(new ArrayList<>(datas));
        notifyDataSetChanged();
    }

    /**
     * Called with every new item list; a subclass may add to it (for example a trailing "add"
     * tile) and returns the list to keep.
     */
    public List<T> newDatas(List<T> datas) {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the item binding.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding vb;

        public BindingHolder(@NonNull ViewBinding vb) {
            super(vb.getRoot());
            this.vb = vb;
        }
    }
}
