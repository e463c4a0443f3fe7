/*
 * Callback pair that delivers loaded second-level category groups or an error message.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.util.List;

public interface MyRightCallBack {
    void onSuccesss(List<ErJiFeiLeiBean1.TbCategorysListBean> list);
    void onFaileds(String error);
}
