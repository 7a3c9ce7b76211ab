/*
 * Gson maps goods/show into this read-only tree: goods fields, the image list, embedded comments
 * reused as EvaluationListBean, share fields in ShareInfo and the SKU list. There are no setters,
 * so a changed state such as the collect flag cannot be written back into this object.
 */
package com.xl.buildingmaterials.bean;

import java.util.List;

/**
 * One goods item with its pictures, comments, share data and SKUs (goods/show). Each SkuBean in
 * sku carries goods_id and key, which cart/add and order/order take.
 */
public class GoodsDetailsBean {
    private int id;
    private String name;
    private List<String> images;
    private double salesprice;
    private double original_price;
    /**
     * Sales count comes already formatted as text, unlike the numeric counts below.
     */
    private String sales_num_text;
    private int housenum;
    /**
     * comment_num is sent as its own number and is not derived from the size of comments.
     */
    private int comment_num;
    private List<EvaluationListBean> comments;
    private String content;
    /**
     * The getter keeps the is-prefix of the JSON key, which gives the name isIs_collect.
     */
    private boolean is_collect;
    private ShareInfo share_info;
    private List<SkuBean> sku;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    public double getSalesprice() {
        return salesprice;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public String getSales_num_text() {
        return sales_num_text;
    }

    public int getHousenum() {
        return housenum;
    }

    public int getComment_num() {
        return comment_num;
    }

    public List<EvaluationListBean> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    /**
     * Fields for a share action: picture, link, title and description; the whole object is null
     * when the response has no share_info.
     */
    public static class ShareInfo {
        private String image;
        private String shareUrl;
        private String title;
        private String desc;

        public String getImage() {
            return image;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
