/*
 * Connects a LeftView to LeftModel. leftDatas starts the request and forwards its outcome to the
 * view, and datechView drops the view so that a reply arriving later is ignored.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;

import java.util.List;

public class LeftPresenter {
    private LeftView mLeftView;
    private LeftModel mLeftModel;

    public LeftPresenter(LeftView leftView) {
        this.mLeftView = leftView;
        this.mLeftModel = new LeftModel();
    }

    public void datechView() {
        mLeftView = null;
    }


    public void leftDatas(Context context,String zoneId) {
        mLeftModel.leftData(context,zoneId, new MyLeftCallBack() {
            @Override
            public void onSuccess(List<LeftBean1.FirstTbCategorysBean> dataBeans) {
                // The view may have been detached before the response arrived
                if (mLeftView != null) {
                    mLeftView.onLeftSuccess(dataBeans);
                }
            }

            @Override
            public void onFailed(String error) {
                // Same guard as in onSuccess; LeftModel.leftData itself only calls onSuccess.
                if (mLeftView != null) {
                    mLeftView.onLeftFailed(error);
                }
            }


        });
    }
}
