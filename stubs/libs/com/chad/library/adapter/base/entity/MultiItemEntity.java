// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): a row that tells
// BaseMultiItemQuickAdapter which of its registered layouts to use.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
