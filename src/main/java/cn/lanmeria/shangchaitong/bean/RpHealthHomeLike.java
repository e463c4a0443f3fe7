package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 健康专区精品推荐 /health/selcompanyculling
 */
public class RpHealthHomeLike {
    private int code;
    private String message;
    private List<TbSpusViewBean> tbSpusView;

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

    public List<TbSpusViewBean> getTbSpusView() {
        return tbSpusView;
    }

    public void setTbSpusView(List<TbSpusViewBean> tbSpusView) {
        this.tbSpusView = tbSpusView;
    }

    public static class TbSpusViewBean {
        private int spuId;
        private String spuTitle;
        private String image;
        private double spuMaxPrice;
        private double spuMinPrice;

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getSpuMaxPrice() {
            return spuMaxPrice;
        }

        public void setSpuMaxPrice(double spuMaxPrice) {
            this.spuMaxPrice = spuMaxPrice;
        }

        public double getSpuMinPrice() {
            return spuMinPrice;
        }

        public void setSpuMinPrice(double spuMinPrice) {
            this.spuMinPrice = spuMinPrice;
        }

    }
}
