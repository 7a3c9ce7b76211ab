/*
 * Holds one order: identifiers, offline payment and balance voucher states, prices, timestamps
 * with their display texts, action flags, image path lists and the ordered goods lines.
 * getItemType turns status_text_id into a list row type, and getPaymentList joins the two voucher
 * image lists. The class is Serializable so a whole order can be written as one object, and Java
 * serialization then also requires AddressBean and OrderGoodsBean to be serializable. Many action
 * permissions come in pairs: a String field holding a label, and a matching _boole field holding
 * the boolean.
 */
package com.xl.buildingmaterials.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements MultiItemEntity, Serializable {

	/**
	 * id : 10
	 * order_no : 4130712065697,
	 * uid : 4
	 * offline_payment_status (40 int) : 转账凭证状态 10=待支付 20=审核中 30=审核成功 40=审核失败 默认为0
	 * offline_payment_remark (text) : 线下支付原因
	 * offline_payment_audit_msg (text):支付凭证审核失败原因
	 * offline_balance_status (10 int) 定金付款凭证状态 10=待支付 20=审核中 30=审核成功 40=审核失败
	 * offline_balance_amount (decimal) : 定金余额(线下汇款待支付)
	 * offline_balance_remark (Text):
	 * total_price : 1.00
	 * pay_price : 0.00
	 * pay_time : 0
	 * express_price : 0.00
	 * express_company : 圆通快递
	 * express_no : 123432423421
	 * freight_time : 0
	 * receipt_time : 0
	 * createtime : 1553226376
	 * pay_end_time : 1554486065
	 * pay_balance_time : 1554486065
	 * note : r
	 * goods_num : 5
	 * address : {"area":"...","address":"...","mobile":"...","consignee":"..."}
	 * createtime_text : 2019-03-22 10:06:16
	 * pay_time_text :
	 * freight_time_text :
	 * receipt_time_text :
	 * can_cancel : 45.38分钟内支付
	 * can_cancel_boole : true
	 * can_pay : true
	 * status_text : 待支付
	 * can_take : 12.09
	 * can_take_boole : true
	 * can_upload_payment_voucher : t
	 * can_upload_payment_voucher_boole : true
	 * can_express : true
	 * can_express_boole : true
	 * can_comment : true
	 * can_comment_boole : true
	 * can_upload_balance : true
	 * can_upload_balance_boole : true
	 * image : /storage/attachment/2019/03-24/5c96c60bb71f1.jpg
	 * payment_voucher : []
	 * offline_balance_images : []
	 * credentials : ["/storage/goods/2019-03-18/5c8fd3fa06e09.jpg","/storage/attachment/2019/03-18/98saofgi.png"]
	 * ordergoods : [{"order_id":10,"goods_id":10,"snapshot_id":"10-1","num":1,"price":5000,"thumb":"...","name":"...","spec_key":"1","spec_key_name":"...","spec_num":3,"weight":2.3}]
	 * coupon_money : 0
	 * status_text_id : 1
	 */

	private int id;
	/**
	 * Typed String rather than int because the sample order number 4130712065697 is larger than
	 * the int maximum of 2147483647.
	 */
	private String order_no;
	private int uid;
	/**
	 * An unset order reads 0 here, which is outside the 10 to 40 review codes in the class doc, so
	 * 0 needs its own handling.
	 */
	private int offline_payment_status;
	private String offline_payment_remark;
	private String offline_payment_audit_msg;
	private int offline_balance_status;
	/**
	 * The amount is a String, not a number, so it must be parsed before any arithmetic, and
	 * parsing fails on an empty or non-numeric value.
	 */
	private String offline_balance_amount;
	private double coupon_money;
	/**
	 * Declared as Object, so its runtime type depends on what was stored. Check it with instanceof
	 * before casting.
	 */
	private Object offline_balance_remark;
	/**
	 * Money values are doubles, so sums carry binary rounding and should be rounded before
	 * display.
	 */
	private double total_price;
	private double pay_price;
	/**
	 * pay_time, freight_time and receipt_time are int, while createtime and the deadline fields
	 * are long. An int holds at most 2147483647, and the sample shows 0 for a step not yet
	 * reached.
	 */
	private int pay_time;
	private double express_price;
	private String express_company;
	private String express_no;
	private String image;
	private int freight_time;   //发货时间
	private int receipt_time;   //收货时间
	private long createtime;
	/**
	 * The sample deadlines have ten digits, so they are in seconds. Multiply by 1000 before
	 * comparing them with System.currentTimeMillis().
	 */
	private long pay_end_time;  //支付截止时间
	private long pay_balance_time;
	private String note;
	/**
	 * Stored as given and not recomputed from ordergoods, so the two can disagree if only one is
	 * updated.
	 */
	private int goods_num;
	private AddressBean address;
	/**
	 * This and the other _text time fields are preformatted strings stored apart from the numeric
	 * times. Changing createtime does not update createtime_text.
	 */
	private String createtime_text;
	private String pay_time_text;
	private String pay_type_text;
	private String freight_time_text;
	private String receipt_time_text;
	/**
	 * Label text, such as the remaining-minutes example in the class doc. The boolean for the same
	 * action is kept separately in can_cancel_boole.
	 */
	private String can_cancel;
	private boolean can_cancel_boole;
	/**
	 * A separate flag from can_cancel_boole; each is set and read on its own.
	 */
	private boolean can_cancel_cancel;              //申请取消按钮
	/**
	 * Typed String even though the class doc's sample shows true; the boolean form is in
	 * can_pay_boole.
	 */
	private String can_pay;
	private boolean can_pay_boole;
	/**
	 * Display text only. status_text_id alone drives getItemType.
	 */
	private String status_text;
	private String can_take;
	private boolean can_take_boole;
	private String can_upload_payment_voucher;
	private boolean can_upload_payment_voucher_boole;
	/**
	 * can_express and can_comment are booleans, like their _boole partners, unlike the String
	 * label fields of the other pairs.
	 */
	private boolean can_express;
	private boolean can_express_boole;
	private boolean can_comment;
	private boolean can_comment_boole;
	private String can_upload_balance;
	private boolean can_upload_balance_boole;
	private int status_text_id; //1待支付 2审核中 3订单已取消 4待发货 5已发货 6待收货 7已收货 8已评价
	/**
	 * getPaymentList needs both this list and offline_balance_images to be non-null.
	 */
	private List<String> payment_voucher;
	private List<String> offline_balance_images;
	private List<String> credentials;
	/**
	 * Goods lines of the order. This list is null until set, and no method in this class reads it
	 * apart from its getter.
	 */
	private List<OrderGoodsBean> ordergoods;

	private int is_invoice; 				//是否申请发票 0未申请 1已申请

	@Override
	public int getItemType() {
		// Codes 1 through 8 pass through unchanged as row types, so the adapter's layouts must be
		// registered under these same numbers. Any other value, such as an unset 0 or 12, returns
		// 9.
		switch (status_text_id) {
			case 1:
				return 1; //待支付
			case 2:
				return 2; //审核中
			case 3:
				return 3; //订单已取消
			case 4:
				return 4; //待发货
			case 5:
				return 5; //已发货
			case 6:
				return 6; //待收货
			case 7:
				return 7; //已收货
			case 8:
				return 8; //已评价
			default:
				return 9; //其他
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getOffline_payment_status() {
		return offline_payment_status;
	}

	public void setOffline_payment_status(int offline_payment_status) {
		this.offline_payment_status = offline_payment_status;
	}

	public String getOffline_payment_remark() {
		return offline_payment_remark;
	}

	public void setOffline_payment_remark(String offline_payment_remark) {
		this.offline_payment_remark = offline_payment_remark;
	}

	public String getOffline_payment_audit_msg() {
		return offline_payment_audit_msg;
	}

	public void setOffline_payment_audit_msg(String offline_payment_audit_msg) {
		this.offline_payment_audit_msg = offline_payment_audit_msg;
	}

	public int getOffline_balance_status() {
		return offline_balance_status;
	}

	public void setOffline_balance_status(int offline_balance_status) {
		this.offline_balance_status = offline_balance_status;
	}

	public String getOffline_balance_amount() {
		return offline_balance_amount;
	}

	public void setOffline_balance_amount(String offline_balance_amount) {
		this.offline_balance_amount = offline_balance_amount;
	}

	public Object getOffline_balance_remark() {
		return offline_balance_remark;
	}

	public void setOffline_balance_remark(Object offline_balance_remark) {
		this.offline_balance_remark = offline_balance_remark;
	}

	public double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}

	public double getPay_price() {
		return pay_price;
	}

	public void setPay_price(double pay_price) {
		this.pay_price = pay_price;
	}

	public int getPay_time() {
		return pay_time;
	}

	public void setPay_time(int pay_time) {
		this.pay_time = pay_time;
	}

	public double getExpress_price() {
		return express_price;
	}

	public void setExpress_price(double express_price) {
		this.express_price = express_price;
	}

	public String getExpress_company() {
		return express_company;
	}

	public void setExpress_company(String express_company) {
		this.express_company = express_company;
	}

	public String getExpress_no() {
		return express_no;
	}

	public void setExpress_no(String express_no) {
		this.express_no = express_no;
	}

	public int getFreight_time() {
		return freight_time;
	}

	public void setFreight_time(int freight_time) {
		this.freight_time = freight_time;
	}

	public int getReceipt_time() {
		return receipt_time;
	}

	public void setReceipt_time(int receipt_time) {
		this.receipt_time = receipt_time;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public long getPay_end_time() {
		return pay_end_time;
	}

	public void setPay_end_time(long pay_end_time) {
		this.pay_end_time = pay_end_time;
	}

	public long getPay_balance_time() {
		return pay_balance_time;
	}

	public void setPay_balance_time(long pay_balance_time) {
		this.pay_balance_time = pay_balance_time;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}

	public AddressBean getAddress() {
		return address;
	}

	public void setAddress(AddressBean address) {
		this.address = address;
	}

	public String getCreatetime_text() {
		return createtime_text;
	}

	public void setCreatetime_text(String createtime_text) {
		this.createtime_text = createtime_text;
	}

	public String getPay_time_text() {
		return pay_time_text;
	}

	public void setPay_time_text(String pay_time_text) {
		this.pay_time_text = pay_time_text;
	}

	public String getFreight_time_text() {
		return freight_time_text;
	}

	public void setFreight_time_text(String freight_time_text) {
		this.freight_time_text = freight_time_text;
	}

	public String getReceipt_time_text() {
		return receipt_time_text;
	}

	public void setReceipt_time_text(String receipt_time_text) {
		this.receipt_time_text = receipt_time_text;
	}

	public String getCan_cancel() {
		return can_cancel;
	}

	public void setCan_cancel(String can_cancel) {
		this.can_cancel = can_cancel;
	}

	public boolean isCan_cancel_boole() {
		return can_cancel_boole;
	}

	public void setCan_cancel_boole(boolean can_cancel_boole) {
		this.can_cancel_boole = can_cancel_boole;
	}

	public String getCan_pay() {
		return can_pay;
	}

	public void setCan_pay(String can_pay) {
		this.can_pay = can_pay;
	}

	public boolean isCan_pay_boole() {
		return can_pay_boole;
	}

	public void setCan_pay_boole(boolean can_pay_boole) {
		this.can_pay_boole = can_pay_boole;
	}

	public String getStatus_text() {
		return status_text;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public String getCan_take() {
		return can_take;
	}

	public void setCan_take(String can_take) {
		this.can_take = can_take;
	}

	public boolean isCan_take_boole() {
		return can_take_boole;
	}

	public void setCan_take_boole(boolean can_take_boole) {
		this.can_take_boole = can_take_boole;
	}

	public String getCan_upload_payment_voucher() {
		return can_upload_payment_voucher;
	}

	public void setCan_upload_payment_voucher(String can_upload_payment_voucher) {
		this.can_upload_payment_voucher = can_upload_payment_voucher;
	}

	public boolean isCan_upload_payment_voucher_boole() {
		return can_upload_payment_voucher_boole;
	}

	public void setCan_upload_payment_voucher_boole(boolean can_upload_payment_voucher_boole) {
		this.can_upload_payment_voucher_boole = can_upload_payment_voucher_boole;
	}

	public boolean isCan_express() {
		return can_express;
	}

	public void setCan_express(boolean can_express) {
		this.can_express = can_express;
	}

	public boolean isCan_express_boole() {
		return can_express_boole;
	}

	public void setCan_express_boole(boolean can_express_boole) {
		this.can_express_boole = can_express_boole;
	}

	public boolean isCan_comment() {
		return can_comment;
	}

	public void setCan_comment(boolean can_comment) {
		this.can_comment = can_comment;
	}

	public boolean isCan_comment_boole() {
		return can_comment_boole;
	}

	public void setCan_comment_boole(boolean can_comment_boole) {
		this.can_comment_boole = can_comment_boole;
	}

	public String getCan_upload_balance() {
		return can_upload_balance;
	}

	public void setCan_upload_balance(String can_upload_balance) {
		this.can_upload_balance = can_upload_balance;
	}

	public boolean isCan_upload_balance_boole() {
		return can_upload_balance_boole;
	}

	public void setCan_upload_balance_boole(boolean can_upload_balance_boole) {
		this.can_upload_balance_boole = can_upload_balance_boole;
	}

	public String getPay_type_text() {
		return pay_type_text;
	}

	public void setPay_type_text(String pay_type_text) {
		this.pay_type_text = pay_type_text;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<String> getPayment_voucher() {
		return payment_voucher;
	}

	public void setPayment_voucher(List<String> payment_voucher) {
		this.payment_voucher = payment_voucher;
	}

	public List<String> getOffline_balance_images() {
		return offline_balance_images;
	}

	public void setOffline_balance_images(List<String> offline_balance_images) {
		this.offline_balance_images = offline_balance_images;
	}

	public List<String> getCredentials() {
		return credentials;
	}

	public void setCredentials(List<String> credentials) {
		this.credentials = credentials;
	}

	public List<OrderGoodsBean> getOrdergoods() {
		return ordergoods;
	}

	public void setOrdergoods(List<OrderGoodsBean> ordergoods) {
		this.ordergoods = ordergoods;
	}

	public double getCoupon_money() {
		return coupon_money;
	}

	public void setCoupon_money(double coupon_money) {
		this.coupon_money = coupon_money;
	}

	public int getStatus_text_id() {
		return status_text_id;
	}

	public void setStatus_text_id(int status_text_id) {
		this.status_text_id = status_text_id;
	}

	public List<String> getPaymentList() {
		// Builds a new list on each call, with the payment_voucher entries first and then the
		// offline_balance_images entries. For example, 2 vouchers and 1 balance image give 3 paths
		// in that order. Changes to the result do not touch either field.
		List<String> list = new ArrayList<>();
		// addAll throws NullPointerException if the list passed is null, so both lists must be set
		// before this method is called.
		list.addAll(payment_voucher);
		list.addAll(offline_balance_images);
		return list;
	}

	public boolean isCan_cancel_cancel() {
		return can_cancel_cancel;
	}

	public void setCan_cancel_cancel(boolean can_cancel_cancel) {
		this.can_cancel_cancel = can_cancel_cancel;
	}

	public int getIs_invoice() {
		return is_invoice;
	}

	public void setIs_invoice(int is_invoice) {
		this.is_invoice = is_invoice;
	}
}
