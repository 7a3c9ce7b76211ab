/*
 * Carries a goods id, a quantity and a key as a Parcelable, so the object can be placed in an
 * Android Bundle or Intent and rebuilt on the other side. writeToParcel and the Parcel constructor
 * must handle the three ints in the same order.
 */
package com.xl.buildingmaterials.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsRequest implements Parcelable {
	private int goodsId;    //商品id
	private int num;      //数量
	private int key;		//商品key

	public GoodsRequest() {
	}

	public GoodsRequest(int goodsId, int num, int key) {
		this.goodsId = goodsId;
		this.num = num;
		this.key = key;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order goodsId, num, key must match the read order in the Parcel constructor.
		// Changing one without the other silently swaps values between fields.
		dest.writeInt(this.goodsId);
		dest.writeInt(this.num);
		dest.writeInt(this.key);
	}

	protected GoodsRequest(Parcel in) {
		this.goodsId = in.readInt();
		this.num = in.readInt();
		this.key = in.readInt();
	}

	/**
	 * Android uses this static CREATOR field to rebuild instances from a Parcel and to allocate
	 * arrays of them.
	 */
	public static final Creator<GoodsRequest> CREATOR = new Creator<GoodsRequest>() {
		@Override
		public GoodsRequest createFromParcel(Parcel source) {
			return new GoodsRequest(source);
		}

		@Override
		public GoodsRequest[] newArray(int size) {
			return new GoodsRequest[size];
		}
	};
}
