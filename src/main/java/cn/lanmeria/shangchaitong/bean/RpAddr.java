/*
 * Carries one address record inside a result wrapper: the outer class keeps a status, a code and a
 * message beside a DataBean, and the DataBean holds a single UserAddressBean with the address and
 * receiver fields. Every member is a plain private field with a getter and setter that do no
 * checks, conversion or copying, so a value reads back exactly as last set. Nothing ties the outer
 * fields to the nested ones, so a reader has to check each level for null before reaching the
 * address.
 */
package cn.lanmeria.shangchaitong.bean;

public class RpAddr {

    /**
     * Both ints start at 0 until set, so an unset status or code reads as 0 and can't be told
     * apart from an explicit 0.
     */
    private int status;
    private int code;
    private String message;
    /**
     * Null until setData is called, so getData().getUserAddress() throws NullPointerException
     * unless this is tested first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an RpAddr instance and attached later through
     * setData.
     */
    public static class DataBean {

        /**
         * Null when never set, the same as data one level up, so it needs its own null check.
         */
        private UserAddressBean userAddress;

        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddressBean userAddress) {
            this.userAddress = userAddress;
        }

        public static class UserAddressBean {

            private int addressId;
            private int userListId;
            /**
             * Declared as Object, so it accepts any value and callers must check its runtime type
             * before casting; receiverMobile works the same way.
             */
            private Object addressPost;
            private int addressProvince;
            private int addressCity;
            private int addressDistrict;
            private String addressDtail;
            private String addressFull;
            private int addressIsDefault;
            /**
             * A long, unlike the int fields around it, so it holds values past Integer.MAX_VALUE
             * such as 2147483648 without wrapping.
             */
            private long addressModifyTime;
            private String receiverPhone;
            private Object receiverMobile;
            private String receiverPerson;
            private int addressIsDeleted;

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

            public Object getAddressPost() {
                return addressPost;
            }

            public void setAddressPost(Object addressPost) {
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
                // Stored as given: a null or empty string passes through unchanged, and nothing
                // keeps it in step with addressFull.
                this.addressDtail = addressDtail;
            }

            public String getAddressFull() {
                return addressFull;
            }

            public void setAddressFull(String addressFull) {
                this.addressFull = addressFull;
            }

            /**
             * An int flag with no range check, so any int, not only 0 or 1, is stored and read
             * back; addressIsDeleted behaves the same.
             */
            public int getAddressIsDefault() {
                return addressIsDefault;
            }

            public void setAddressIsDefault(int addressIsDefault) {
                this.addressIsDefault = addressIsDefault;
            }

            public long getAddressModifyTime() {
                return addressModifyTime;
            }

            public void setAddressModifyTime(long addressModifyTime) {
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

            public int getAddressIsDeleted() {
                return addressIsDeleted;
            }

            public void setAddressIsDeleted(int addressIsDeleted) {
                this.addressIsDeleted = addressIsDeleted;
            }
        }
    }
}
