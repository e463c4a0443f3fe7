/*
 * Holds a logistics reply in three layers. The top level has code, message, expressNum and src. An
 * OrderdetailBean holds the order's delivery fields. An InfoBean's data list holds tracking
 * entries, each a context text and a time. Every class only stores and returns values, so nested
 * beans and the list are null unless set, and readers walking getInfo().getData() need a check at
 * each step.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 物流信息 /appExpressionList/queryLogisticsInfo：expressNum 快递单号，src 商家自送的图片(逗号分隔)，info 快递轨迹
 */
public class ExpressBean {
    private int code;
    private String message;
    private String expressNum;
    /**
     * One string; splitting on commas gives the images, e.g. "a.jpg,b.jpg" yields two and a value
     * without commas yields one.
     */
    private String src;
    private OrderdetailBean orderdetail;
    private InfoBean info;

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

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public OrderdetailBean getOrderdetail() {
        return orderdetail;
    }

    public void setOrderdetail(OrderdetailBean orderdetail) {
        this.orderdetail = orderdetail;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class OrderdetailBean {
        /**
         * Int codes whose meanings are not spelled out here; an absent value reads as 0.
         */
        private int detailChooseDelivery;
        private int detailFinalStatus;
        /**
         * Time fields stay as the raw strings received; nothing here parses or checks them.
         */
        private String detailCompletedTime;
        private String detailDeliverGoods;
        private String detailCreateTime;

        public int getDetailChooseDelivery() {
            return detailChooseDelivery;
        }

        public void setDetailChooseDelivery(int detailChooseDelivery) {
            this.detailChooseDelivery = detailChooseDelivery;
        }

        public int getDetailFinalStatus() {
            return detailFinalStatus;
        }

        public void setDetailFinalStatus(int detailFinalStatus) {
            this.detailFinalStatus = detailFinalStatus;
        }

        public String getDetailCompletedTime() {
            return detailCompletedTime;
        }

        public void setDetailCompletedTime(String detailCompletedTime) {
            this.detailCompletedTime = detailCompletedTime;
        }

        public String getDetailDeliverGoods() {
            return detailDeliverGoods;
        }

        public void setDetailDeliverGoods(String detailDeliverGoods) {
            this.detailDeliverGoods = detailDeliverGoods;
        }

        public String getDetailCreateTime() {
            return detailCreateTime;
        }

        public void setDetailCreateTime(String detailCreateTime) {
            this.detailCreateTime = detailCreateTime;
        }

    }
    public static class InfoBean {
        /**
         * Entries keep the order in which they arrived; this class neither sorts nor filters them.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The text of one tracking step, unrelated to Android's Context despite the name.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

        }
    }
}
