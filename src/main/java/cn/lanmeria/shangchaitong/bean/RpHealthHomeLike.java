/*
 * Wraps the recommended-products reply: a code, a message and one list whose element type adds
 * nothing to RpHealthExercise.SpuListBean, so each entry's fields and accessors all come from
 * there.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * 健康专区精品推荐 /health/selcompanyculling
 */
public class RpHealthHomeLike {
    private int code;
    private String message;
    /**
     * Null until set; an empty list and an absent list are distinct states.
     */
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

    /** 字段与活动商品相同 */
    public static class TbSpusViewBean extends RpHealthExercise.SpuListBean {
    }
}
