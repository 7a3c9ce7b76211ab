package com.xl.buildingmaterials.bean;

/**
 * JSON body of goods/index. Gson leaves out null fields, so goods_category_id, keyword and filter
 * are sent only when set. scope: 0 normal list, 1 recommended, 3 hot. sort: 0 default, 1/2 by
 * price. promotion: 1 promoted goods only.
 */
public class GoodsListRequest implements Cloneable {
    private int page = 1;
    private int scope;
    private Integer goods_category_id;
    private String keyword;
    private int sort;
    private int promotion;
    private Filter filter;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setGoods_category_id(Integer goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    /**
     * Never null: after setFilter(null) the next call starts an empty filter.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter();
        }
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * A shallow copy: the copy shares the filter object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static class Filter {
        /**
         * Brand ids joined with commas, e.g. "3,7".
         */
        private String goods_brand_id;
        /**
         * {lowest, highest}; either bound may be null.
         */
        private String[] price;

        public String getGoods_brand_id() {
            return goods_brand_id;
        }

        public void setGoods_brand_id(String goods_brand_id) {
            this.goods_brand_id = goods_brand_id;
        }

        public String[] getPrice() {
            return price;
        }

        public void setPrice(String[] price) {
            this.price = price;
        }
    }
}
