/*
 * Holds the fields of an invoice request: the invoice kind, title type and content type, the title
 * and tax details, the company bank details, and the recipient's contact and address. It is a
 * plain data holder with no validation. It is built either empty and filled by setters, or in one
 * call through the fourteen-argument constructor.
 */
package com.xl.buildingmaterials.bean;

public class InvoiceRequestBean {

	/**
	 * type : 0
	 * rise_type : 1
	 * content_type : 1
	 * rise : 1
	 * identify : 1
	 * registered_mobile : 131
	 * registered_address : 1
	 * bank_account : 1
	 * open_account : 1
	 * name : 1
	 * mobile : 1
	 * address : 1
	 * detail : 1
	 * email : 1
	 */

	private int type;       //类型：1纸质发票，2电子发票
	/**
	 * Nothing in this class ties the company fields below to rise_type; they are stored whatever
	 * its value.
	 */
	private int rise_type; //抬头类型：1个人,2公司
	private int content_type; //发票内容类型：1商品明细，2详情
	private String rise;	//抬头名称
	private String identify;		//纳税人识别号
	/**
	 * Phone and account numbers are kept as Strings, so leading zeros and separators are stored
	 * exactly as given.
	 */
	private String registered_mobile;		//公司注册电话
	private String registered_address;		//公司注册地址
	private String bank_account;		//开户银行账号
	private String open_account;		//开户银行
	private String name;		//收件人
	private String mobile;		//收件人手机号
	private String address;		//收件人地址
	/**
	 * detail and address are stored as separate strings, and nothing here joins them.
	 */
	private String detail;			//收件人详细地址
	private String email;			//邮箱

	/**
	 * Leaves type, rise_type and content_type at 0, which matches none of the codes listed on
	 * those fields, so they must be set before the object is used.
	 */
	public InvoiceRequestBean() {
	}

	/**
	 * Arguments are positional: three ints, then eleven Strings in field order. Swapping two
	 * String arguments compiles without error and silently stores the values in the wrong fields.
	 */
	public InvoiceRequestBean(int type, int rise_type, int content_type, String rise, String identify, String registered_mobile, String registered_address, String bank_account, String open_account, String name, String mobile, String address, String detail, String email) {
		this.type = type;
		this.rise_type = rise_type;
		this.content_type = content_type;
		this.rise = rise;
		this.identify = identify;
		this.registered_mobile = registered_mobile;
		this.registered_address = registered_address;
		this.bank_account = bank_account;
		this.open_account = open_account;
		this.name = name;
		this.mobile = mobile;
		this.address = address;
		this.detail = detail;
		this.email = email;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRise_type() {
		return rise_type;
	}

	public void setRise_type(int rise_type) {
		this.rise_type = rise_type;
	}

	public int getContent_type() {
		return content_type;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getRegistered_mobile() {
		return registered_mobile;
	}

	public void setRegistered_mobile(String registered_mobile) {
		this.registered_mobile = registered_mobile;
	}

	public String getRegistered_address() {
		return registered_address;
	}

	public void setRegistered_address(String registered_address) {
		this.registered_address = registered_address;
	}

	public String getBank_account() {
		return bank_account;
	}

	public void setBank_account(String bank_account) {
		this.bank_account = bank_account;
	}

	public String getOpen_account() {
		return open_account;
	}

	public void setOpen_account(String open_account) {
		this.open_account = open_account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
