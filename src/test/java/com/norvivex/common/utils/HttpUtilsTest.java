/*
 * Sends login requests through HttpUtils to the test server that ServerTestBase provides and
 * checks how JsonParseUtil reads the answers. Each request test goes through post, which blocks in
 * waitUntil until the callback has stored a body, so the assertions run only after the reply has
 * arrived. The nested-status test parses a fixed string and needs no server.
 */
package com.norvivex.common.utils;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.lanmeria.shangchaitong.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * 整条链: Application、HttpUtils 到替身服务器、主线程应答、JsonParseUtil 解析和提示
 */
public class HttpUtilsTest extends ServerTestBase {

    /**
     * The AtomicReference carries the body out of the callback, and waitUntil polls until it is
     * non-null, so a reply is needed before this returns.
     */
    private String post(String path, HttpParams params) {
        AtomicReference<String> body = new AtomicReference<>();
        HttpUtils.postParams(BaseApplication.applicationContext, path, false, params, body::set);
        waitUntil(() -> body.get() != null);
        return body.get();
    }

    @Test
    public void loginAnswerIsParsed() {
        HttpParams params = new HttpParams();
        params.put("userListPhone", "13800000000-A");
        params.put("userListPassword", "123456");
        Relogin relogin = JsonParseUtil.jsonToBeen(post("/app/hponeLogin", params), Relogin.class);
        assertNotNull(relogin);
        assertEquals(1, relogin.getCode());
        assertFalse(TextsUtils.isEmpty(relogin.getUser().getUserToken()));
    }

    @Test
    public void answerWithNestedStatusIsParsed() {
        // 只有里层有 status(如订单状态), 外层没有
        Relogin relogin = JsonParseUtil.jsonToBeen("{\"code\":1,\"message\":\"\",\"user\":{\"status\":1}}", Relogin.class);
        assertNotNull(relogin);
        assertEquals(1, relogin.getCode());
    }

    @Test
    public void errorAnswerShowsItsMessage() {
        HttpParams params = new HttpParams();
        params.put("userListPhone", "13800000000-A");
        params.put("userListPassword", "wrong");
        String body = post("/app/hponeLogin", params);
        // The parsed result is thrown away: the call is made only for its side effect, since the
        // toast asserted below must have been shown by then.
        JsonParseUtil.jsonToBeen(body, Relogin.class);
        // Code 2 marks the wrong-password answer, as against 1 for the successful login in
        // loginAnswerIsParsed.
        assertEquals(2, JsonParseUtil.jsonToBeenGetCode(body));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
