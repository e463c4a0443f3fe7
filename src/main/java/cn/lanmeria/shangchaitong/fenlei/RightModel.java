/*
 * Posts a parent category id and a zone id to the second-level category endpoint, parses the JSON
 * reply into ErJiFeiLeiBean1, and reports either its group list or its message through
 * MyRightCallBack.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.List;

public class RightModel {

    public void rightData(Context context, String zoneId, int parentCategoryId, final MyRightCallBack callBack){
        HttpParams httpParams = new HttpParams();

        httpParams.put("categoryParentId",parentCategoryId);
        httpParams.put("zoneId",zoneId);
        HttpUtils.postParams(context, "/apptbcategory/queryintootherclassify", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                ErJiFeiLeiBean1 rightBean = JsonParseUtil.jsonToBeen(json, ErJiFeiLeiBean1.class);
                // Only code 1 counts as success and passes the group list on as it is, even if
                // null. Any other code hands the reply's message to onFaileds.
                if (rightBean.getCode() == 1) {
                    List<ErJiFeiLeiBean1.TbCategorysListBean> beans = rightBean.getTbCategorysList();
                    callBack.onSuccesss(beans);
                } else {
                    String message = rightBean.getMessage();
                    callBack.onFaileds(message);
                }
            }
        });

    }
}
