/*
 * Asks RightModel for the second-level category groups and passes the result or the error on to a
 * RightView. The callbacks and datechView share the one view reference. Once datechView clears it,
 * results that arrive later are dropped instead of reaching a destroyed page.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;

import java.util.List;

public class RightPresenter {
    private RightView mRightView;
    private RightModel mRightModel;

    public RightPresenter(RightView rightView) {
        this.mRightView = rightView;
        this.mRightModel = new RightModel();
    }

    /**
     * 页面销毁时断开, 之后到达的结果不再回调
     */
    public void datechView() {
        mRightView = null;
    }

    /**
     * 按一级分类id加载右侧的二级分组
     */
    public void rightDatas(Context context, String zoneId, int parentCategoryId) {
        mRightModel.rightData(context, zoneId, parentCategoryId, new MyRightCallBack() {
            @Override
            public void onSuccesss(List<ErJiFeiLeiBean1.TbCategorysListBean> list) {
                if (mRightView != null) {
                    mRightView.onRightSuccess(list);
                }
            }

            @Override
            public void onFaileds(String error) {
                if (mRightView != null) {
                    mRightView.onRightFailed(error);
                }
            }
        });
    }
}
