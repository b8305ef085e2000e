package com.tordarex.watch.aqgs2.entity2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单
 */
public class Order implements Parcelable {
    /** 订单 ID */
    private String id;
    /** 订单类型（见 Constants.ORDER_TYPE_*） */
    private Integer type;
    /** 状态：unpaid、paid、cancel、expired */
    private String state;
    /** 下单时间 */
    private String created_at;
    /** 商品名称 */
    private String goods_name;
    /** 价格（元） */
    private String price;
    /** SIM 卡号码 */
    private String sim_phone;
    /** SIM 卡 ICCID */
    private String iccid;
    /** 生效时间 */
    private String valid_date;
    /** 到期时间 */
    private String expiry_date;
    /** 微信预支付 ID */
    private String prepay_id;
    /** 微信商户号 */
    private String mch_id;
    /** 微信随机串 */
    private String nonce_str;
    /** 设备 ID */
    private String device_id;
    /** 设备类型 */
    private String device_type;

    public Order() {
    }

    protected Order(Parcel in) {
        id = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        state = in.readString();
        created_at = in.readString();
        goods_name = in.readString();
        price = in.readString();
        sim_phone = in.readString();
        iccid = in.readString();
        valid_date = in.readString();
        expiry_date = in.readString();
        prepay_id = in.readString();
        mch_id = in.readString();
        nonce_str = in.readString();
        device_id = in.readString();
        device_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(type);
        dest.writeString(state);
        dest.writeString(created_at);
        dest.writeString(goods_name);
        dest.writeString(price);
        dest.writeString(sim_phone);
        dest.writeString(iccid);
        dest.writeString(valid_date);
        dest.writeString(expiry_date);
        dest.writeString(prepay_id);
        dest.writeString(mch_id);
        dest.writeString(nonce_str);
        dest.writeString(device_id);
        dest.writeString(device_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSim_phone() {
        return sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
