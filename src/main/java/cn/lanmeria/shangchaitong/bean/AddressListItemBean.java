/*
 * Holds a result with a code and message, several integer fields, and a list of address entries,
 * each a UserAddressBean with location, receiver and default-flag fields. Everything is plain
 * state behind getters and setters, with no validation or derived values. Both the outer class and
 * the nested one implement Serializable, so an instance and the elements of its address list can
 * be written by Java object serialization, provided the list object stored in userAddress is
 * itself serializable. An unset int reads as 0 and an unset reference as null.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListItemBean implements Serializable {

    /**
     * Int fields default to 0, so a stored 0 here cannot be told apart from a value that was never
     * set.
     */
    private int zoneSkuId;
    private int num;
    private int flashId;
    private String message;
    private int skuId;
    private int code;

    /**
     * The setter stores the given list reference without copying, so later changes to that list
     * show through getUserAddress, and a null argument is kept as null.
     */
    private List<UserAddressBean> userAddress;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getZoneSkuId() {
        return zoneSkuId;
    }

    public void setZoneSkuId(int zoneSkuId) {
        this.zoneSkuId = zoneSkuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFlashId() {
        return flashId;
    }

    public void setFlashId(int flashId) {
        this.flashId = flashId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    /**
     * Returns the same list instance that was set, or null; callers iterating it must handle both
     * null and an empty list.
     */
    public List<UserAddressBean> getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(List<UserAddressBean> userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Must stay Serializable: without it, serializing an outer object whose address list holds any
     * entries would throw NotSerializableException.
     */
    public static class UserAddressBean implements Serializable{
        /**
         * Plain int, so an identifier that was never set reads as 0.
         */
        private int addressId;
        private int userListId;
        private int addressPost;
        /**
         * Province, city and district are stored as separate ints and addressFull as separate
         * text; nothing here keeps them consistent with each other.
         */
        private int addressProvince;
        private int addressCity;
        private int addressDistrict;
        private String addressDtail;
        private String addressFull;
        /**
         * An int rather than a boolean, so any value can be stored; the class does not enforce
         * which values mark the default address.
         */
        private int addressIsDefault;
        private String addressModifyTime;
        private String receiverPhone;
        /**
         * Typed as Object, unlike receiverPhone, so it accepts any value and a caller must check
         * its runtime type before use.
         */
        private Object receiverMobile;
        private String receiverPerson;

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getUserListId() {
            return userListId;
        }

        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }

        public int getAddressPost() {
            return addressPost;
        }

        public void setAddressPost(int addressPost) {
            this.addressPost = addressPost;
        }

        public int getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(int addressProvince) {
            this.addressProvince = addressProvince;
        }

        public int getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(int addressCity) {
            this.addressCity = addressCity;
        }

        public int getAddressDistrict() {
            return addressDistrict;
        }

        public void setAddressDistrict(int addressDistrict) {
            this.addressDistrict = addressDistrict;
        }

        public String getAddressDtail() {
            return addressDtail;
        }

        public void setAddressDtail(String addressDtail) {
            this.addressDtail = addressDtail;
        }

        public String getAddressFull() {
            return addressFull;
        }

        public void setAddressFull(String addressFull) {
            this.addressFull = addressFull;
        }

        public int getAddressIsDefault() {
            return addressIsDefault;
        }

        public void setAddressIsDefault(int addressIsDefault) {
            this.addressIsDefault = addressIsDefault;
        }

        public String getAddressModifyTime() {
            return addressModifyTime;
        }

        public void setAddressModifyTime(String addressModifyTime) {
            this.addressModifyTime = addressModifyTime;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public Object getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(Object receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverPerson() {
            return receiverPerson;
        }

        public void setReceiverPerson(String receiverPerson) {
            this.receiverPerson = receiverPerson;
        }
    }
}
