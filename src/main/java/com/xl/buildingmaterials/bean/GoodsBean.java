/*
 * Holds one product's catalogue data together with two client-side fields, isChecked and goodsNum,
 * that record whether the user selected it and in what quantity. All members are plain getters and
 * setters, and no method keeps any two fields consistent with each other.
 */
package com.xl.buildingmaterials.bean;

public class GoodsBean {
	private int id;
	private String name;
	private String description;
	private String image;
	private String image_min;
	private String content;
	/**
	 * Prices are doubles, so totals built by adding them carry binary rounding. For example, 0.1 +
	 * 0.2 gives 0.30000000000000004, so totals need rounding before display.
	 */
	private double salesprice;
	private double original_price;
	private int least_num;
	private int sales_num;
	/**
	 * Kept independently of sales_num; setting one does not update the other.
	 */
	private String sales_num_text;
	private int housenum;
	private int spec_num;
	private String tag;

	/**
	 * Starts false on every new object.
	 */
	private boolean isChecked; //判断对应商品是否被选中
	/**
	 * Starts at 0, and nothing here checks it against least_num, so callers must keep the quantity
	 * in range themselves.
	 */
	private int goodsNum;   //选中后数量

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getSalesprice() {
		return salesprice;
	}

	public void setSalesprice(double salesprice) {
		this.salesprice = salesprice;
	}

	public double getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(double original_price) {
		this.original_price = original_price;
	}

	public int getHousenum() {
		return housenum;
	}

	public void setHousenum(int housenum) {
		this.housenum = housenum;
	}

	public int getLeast_num() {
		return least_num;
	}

	public void setLeast_num(int least_num) {
		this.least_num = least_num;
	}

	public int getSales_num() {
		return sales_num;
	}

	public void setSales_num(int sales_num) {
		this.sales_num = sales_num;
	}

	public int getSpec_num() {
		return spec_num;
	}

	public void setSpec_num(int spec_num) {
		this.spec_num = spec_num;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getImage_min() {
		return image_min;
	}

	public void setImage_min(String image_min) {
		this.image_min = image_min;
	}

	public String getSales_num_text() {
		return sales_num_text;
	}

	public void setSales_num_text(String sales_num_text) {
		this.sales_num_text = sales_num_text;
	}
}
