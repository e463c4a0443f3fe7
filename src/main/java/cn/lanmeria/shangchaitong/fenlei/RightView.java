/*
 * Callback pair that a screen implements to receive second-level category groups or an error.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.util.List;

public interface RightView {
    void onRightSuccess(List<ErJiFeiLeiBean1.TbCategorysListBean> list);
    void onRightFailed(String error);
}
