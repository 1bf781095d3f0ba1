// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, com.chad.library.adapter.base), which no
// reachable registry serves: a row of a sectioned list, either a header text or an item.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
