/*
 * Holds the health-zone personal-center reply: a code and message, one user object with a phone
 * string and an avatar string, and a list of ad entries that each point at a shop, spu and sku.
 * The setters store the given references directly, so the list passed to setAdImage is the same
 * object that getAdImage later returns.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 健康专区我的 /health/getHealthPersonalCenterData
 */
public class RpHealthMine {
    private int code;
    private String message;
    /**
     * A single object, not a list. It is null until set, so calling getUser().getUserListPhone()
     * on a reply without a user throws NullPointerException.
     */
    private UserBean user;
    private List<AdImageBean> adImage;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AdImageBean> getAdImage() {
        return adImage;
    }

    public void setAdImage(List<AdImageBean> adImage) {
        this.adImage = adImage;
    }

    public static class UserBean {
        private String userListPhone;
        private String userListHeadimg;

        public String getUserListPhone() {
            return userListPhone;
        }

        public void setUserListPhone(String userListPhone) {
            this.userListPhone = userListPhone;
        }

        public String getUserListHeadimg() {
            return userListHeadimg;
        }

        public void setUserListHeadimg(String userListHeadimg) {
            this.userListHeadimg = userListHeadimg;
        }

    }
    /**
     * Both the outer field and this inner field are named adImage. RpHealthMine.getAdImage()
     * returns the list, while AdImageBean.getAdImage() returns one entry's picture string.
     */
    public static class AdImageBean {
        private int shopId;
        private int spuId;
        private int skuId;
        private String adImage;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

    }
}
