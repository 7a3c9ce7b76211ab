package com.xl.buildingmaterials.bean;

/**
 * A comment tag (comment/tag). id is text: the list screen sends it as comment_tag_ids, and an
 * empty id stands for all comments. name_text is the label with its count, name the bare label.
 */
public class EvaluationTagListBean {
    private String id;
    private String name;
    private String name_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_text() {
        return name_text;
    }
}
