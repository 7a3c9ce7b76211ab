package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One entry of a sectioned list: a header holds its title (String), any other entry holds its
 * item object.
 */
public class MSectionEntry extends JSectionEntity {
    private boolean isHeader;
    private Object object;

    public MSectionEntry(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.object = header;
    }

    public MSectionEntry(Object object) {
        this.isHeader = false;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
