/*
 * Read-only shape of one goods/categoryChild group: a titled group whose child entries each give
 * only an id and a name, filled by Gson.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * A group of child categories under a top-level category (goods/categoryChild).
 */
public class CategoryGroupBean {
    private String name;
    /**
     * Null if the server sends no child key, since Gson leaves absent fields at their defaults.
     */
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
