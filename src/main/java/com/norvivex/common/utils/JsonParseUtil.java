/*
 * Parses server JSON replies. jsonToBeen maps a reply onto a bean via GsonUtil and reacts to its
 * fields: it shows a toast for code 2 and starts the re-login prompt through IsLogin.exit4 for
 * status 401. jsonToBeenGetCode only extracts the code.
 */
package com.norvivex.common.utils;

import com.norvivex.common.R;
import com.norvivex.common.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseUtil {

    /**
     * 统一解析Json串
     *
     * @param result json字符串
     * @param clas   bean 类的type
     * @param <T>    bean
     */
    public static <T> T jsonToBeen(String result, Class<T> clas) {
        T t = null;
        try {
            // "code" and "message" are required. If either is missing, or the text is not JSON,
            // the JSONException skips the Gson step and null is returned.
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("message");
            int status = 0;
            // Only a top-level "status" key is read.
            if (jsonObject.has("status")) {
                status = jsonObject.getInt("status");
            }
            t = GsonUtil.gsonToBean(result, clas);
            // A code-2 reply still returns its parsed bean; the toast is only a side effect.
            if (code == 2) {
                if (!TextsUtils.isEmpty(msg)) {
                    Uiutils.showToast(msg);
                } else {
                    Uiutils.showToast(BaseApplication.applicationContext.getString(R.string.request_error_04));
                }
            }
            if (status == 401) {
                IsLogin.exit4(BaseApplication.applicationContext);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("----------" + e.toString());
        }
        return t;
    }

    /**
     * 解析Json串中的code
     *
     * @param result json字符串
     */
    public static int jsonToBeenGetCode(String result) {
        // -1 comes back for unparsable text or a missing code, and a reply whose code really is -1
        // cannot be told apart from these.
        int code = -1;
        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("----------" + e.toString());
        }
        return code;
    }
}
