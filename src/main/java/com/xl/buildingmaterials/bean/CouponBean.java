/*
 * Holds one coupon record as plain fields with getters and setters, and tells a multi-type list
 * adapter which row layout to use for it. getItemType reads only couponStatus, and neither
 * constructor sets that field, so whoever builds the list must call setCouponStatus on each item
 * before the adapter asks for its type. use_status carries its own status codes but has no effect
 * on the layout choice.
 */
package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xl.buildingmaterials.mine.adapter.CouponListAdapter;

public class CouponBean implements MultiItemEntity {
	private int coupon_id; //优惠券id
	private int use_status; //使用状态  0未到使用时间 1未使用 2已使用 3已过期
	private int usetime;  //使用时间  0=未使用
	private int id;
	private String name;   //优惠券名称
	private int type;      //优惠券类型(1=满减券 2=免邮券3=打折券)
	private int money;     //券面额
	private int count;    //券的总数量
	private int max_fetch;//每人限领几张
	private int at_least; //最低消费
	private int validity_type; //有效期类型 (1=在领券时间内领取后使用一定的天数 2=券的使用在固定的时间内)
	private long draw_start_time; //可领取时间--开始
	private long draw_end_time;    //可领取时间--结束
	private long start_time;     //使用时间--开始
	private long end_time;		//使用时间--结束
	private long validity_days;		//有效天数
	private String goods_ids;		//可使用的商品
	private String brand_ids;		//可使用的品牌
	private String image;
	private int have_count;		//规定时间内领取数量
	private String description;		//优惠券简介
	private String title_text; //详情名称
	private String conditions_text;//使用条件文字说明
	/**
	 * Layout selector read by getItemType. It is separate from use_status and changes only through
	 * setCouponStatus, so it stays 0 on a freshly built object.
	 */
	private int couponStatus;



	/**
	 * Sets only use_status and leaves every other field at its Java default. couponStatus is
	 * therefore 0, and the item maps to the overdue layout until setCouponStatus runs.
	 */
	public CouponBean(int use_status) {
		this.use_status = use_status;
	}

	/**
	 * Leaves every int and long at 0 and every String at null; setters fill them in afterwards.
	 */
	public CouponBean() {
	}

	@Override
	public int getItemType() {
		// 1 maps to TYPE_NORMAL and 2 maps to TYPE_USERD. Every other value, such as 0 from an
		// unset object or 3, falls through to TYPE_OVERDUE, so a new status value needs its own
		// branch here or it will be shown with the overdue layout.
		if (couponStatus == 1) {
			return CouponListAdapter.TYPE_NORMAL;
		} else if (couponStatus == 2) {
			return CouponListAdapter.TYPE_USERD;
		} else {
			return CouponListAdapter.TYPE_OVERDUE;
		}
	}

	public int getCouponStatus() {
		return couponStatus;
	}

	/**
	 * Must be set before the list binds this item, because getItemType recomputes the layout from
	 * this value on every call.
	 */
	public void setCouponStatus(int couponStatus) {
		this.couponStatus = couponStatus;
	}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public int getUse_status() {
		return use_status;
	}

	public void setUse_status(int use_status) {
		this.use_status = use_status;
	}

	public int getUsetime() {
		return usetime;
	}

	public void setUsetime(int usetime) {
		this.usetime = usetime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getMax_fetch() {
		return max_fetch;
	}

	public void setMax_fetch(int max_fetch) {
		this.max_fetch = max_fetch;
	}

	public int getAt_least() {
		return at_least;
	}

	public void setAt_least(int at_least) {
		this.at_least = at_least;
	}

	public int getValidity_type() {
		return validity_type;
	}

	public void setValidity_type(int validity_type) {
		this.validity_type = validity_type;
	}

	public long getDraw_start_time() {
		return draw_start_time;
	}

	public void setDraw_start_time(long draw_start_time) {
		this.draw_start_time = draw_start_time;
	}

	public long getDraw_end_time() {
		return draw_end_time;
	}

	public void setDraw_end_time(long draw_end_time) {
		this.draw_end_time = draw_end_time;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public long getValidity_days() {
		return validity_days;
	}

	public void setValidity_days(long validity_days) {
		this.validity_days = validity_days;
	}

	public String getGoods_ids() {
		return goods_ids;
	}

	public void setGoods_ids(String goods_ids) {
		this.goods_ids = goods_ids;
	}

	public String getBrand_ids() {
		return brand_ids;
	}

	public void setBrand_ids(String brand_ids) {
		this.brand_ids = brand_ids;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getHave_count() {
		return have_count;
	}

	public void setHave_count(int have_count) {
		this.have_count = have_count;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle_text() {
		return title_text;
	}

	public void setTitle_text(String title_text) {
		this.title_text = title_text;
	}

	public String getConditions_text() {
		return conditions_text;
	}

	public void setConditions_text(String conditions_text) {
		this.conditions_text = conditions_text;
	}
}
