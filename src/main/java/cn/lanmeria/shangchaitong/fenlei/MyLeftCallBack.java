/*
 * Callback pair that delivers loaded first-level categories or an error message.
 */
package cn.lanmeria.shangchaitong.fenlei;

import java.util.List;

public interface MyLeftCallBack {

    void onSuccess(List<LeftBean1.FirstTbCategorysBean> dataBeans);
    void onFailed(String error);
}
