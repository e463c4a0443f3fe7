/*
 * Receives LeftPresenter's top-level category list or error message.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.util.List;

public interface LeftView {

    void onLeftSuccess(List<LeftBean1.FirstTbCategorysBean> dataBeans);
    void onLeftFailed(String error);


}
