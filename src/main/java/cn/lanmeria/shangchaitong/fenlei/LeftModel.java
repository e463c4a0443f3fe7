/*
 * Posts the top-level category query with categoryParentId 0, categoryIsParent 1 and the caller's
 * zoneId. It parses the reply into LeftBean1 and, when the code is 1, passes the first-level list
 * to MyLeftCallBack.onSuccess.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.List;

public class LeftModel {
    public void leftData(Context context, String zoneId, final MyLeftCallBack callBack) {

        HttpParams httpParams=new HttpParams();
        httpParams.put("categoryParentId",0);
        httpParams.put("categoryIsParent",1);
        httpParams.put("zoneId",zoneId);
        HttpUtils.postParams(context, "/apptbcategory/queryintoclassify",true,httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LeftBean1 leftBean = JsonParseUtil.jsonToBeen(json, LeftBean1.class);
                // Any other code returns without a callback, because onFailed is not called here.
                if (leftBean.getCode() == 1) {
                    List<LeftBean1.FirstTbCategorysBean>beans= leftBean.getFirstTbCategorys();
                    callBack.onSuccess(beans);
                }
            }
        });

    }
}
