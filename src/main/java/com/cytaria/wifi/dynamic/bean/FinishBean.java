/*
 * Row model for DGFinishAdapter. itemType is fixed at construction and picks the layout, while
 * itemId picks which tool prompt a type 2 row shows; pos is stored but not read here.
 */
package com.cytaria.wifi.dynamic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class FinishBean implements MultiItemEntity {

    public final int itemType;
    public Integer itemId;
    public String pos;

    public FinishBean(int itemType) {
        this.itemType = itemType;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setPos(String pos) {
        this.pos = pos;
    }

    public final String getPos() {
        return this.pos;
    }

    @Override
    public String toString() {
        return itemId + "==" + getItemType();
    }
}
