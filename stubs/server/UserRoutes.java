// Stand-in mall server (替身服务器): UserRoutes, the user endpoints of the stand-in server.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 替身服务器(stand-in mall server):用户——验证码、登录、注册、找回密码、个人中心、客服、企业/专区会员申请、
 * 版本检查、聊天 token。
 */
public class UserRoutes {

    public static void register(MallServer s) {
        Store st = s.store;
        // 验证码登录用的验证码
        s.get("/app/sendKaptcha", r -> {
            String phone = r.param("userListPhone");
            if (!isPhone(phone)) return Json.fail("电话号码格式不正确");
            st.sendCode(phone, 0);
            return msg("验证码已发送");
        });
        // 注册(what=1)与找回密码(what=2)的验证码
        s.get("/appaddUser/sendKaptcha", r -> {
            String phone = r.param("userListPhone");
            int what = r.intParam("what", 1);
            if (!isPhone(phone)) return Json.fail("电话号码格式不正确");
            if (what != 1 && what != 2) return Json.fail("参数错误");
            Store.User u = st.userByPhone(phone);
            if (what == 1 && u != null) return Json.fail("该手机号已注册");
            if (what == 2 && u == null) return Json.fail("该手机号未注册");
            st.sendCode(phone, what);
            return msg("验证码已发送");
        });
        // 验证码登录,未注册的手机号登录即注册
        s.get("/app/register", r -> {
            String phone = r.param("userListPhone");
            if (!isPhone(phone)) return Json.fail("电话号码格式不正确");
            if (st.useCode(phone, r.param("kaptcha"), 0) == null) return Json.fail("验证码错误或已失效");
            Store.User u;
            synchronized (st) {
                u = st.userByPhone(phone);
                if (u == null) u = st.addUser(phone, null);
                st.login(u);
            }
            return relogin(s, u, "登录成功");
        });
        // 账号密码登录;App 在手机号后加了 "-A"(安卓端);密码只收 POST 表单,不收网址里的
        s.post("/app/hponeLogin", r -> {
            if (!"POST".equalsIgnoreCase(r.method)) return Json.fail("请用 POST 提交密码");
            String phone = r.param("userListPhone");
            if (phone != null && phone.contains("-")) phone = phone.substring(0, phone.indexOf('-'));
            Store.User u = st.userByPhone(phone);
            String psw = r.param("userListPassword");
            if (u == null) return Json.fail("该手机号未注册");
            if (u.password == null || !u.password.equals(psw)) return Json.fail("账号或密码错误");
            st.login(u);
            return relogin(s, u, "登录成功");
        });
        // 注册第一步(验证手机号)与找回密码(设新密码),按所用验证码的用途区分
        s.post("/appaddUser/register", r -> {
            if (!"POST".equalsIgnoreCase(r.method)) return Json.fail("请用 POST 提交密码");
            String phone = r.param("userListPhone");
            String psw = r.param("userListPassword");
            if (!isPhone(phone)) return Json.fail("电话号码格式不正确");
            if (psw == null || psw.length() < 6) return Json.fail("密码至少6位");
            Store.Sms code = st.useCode(phone, r.param("kaptcha"), -1);
            if (code == null || code.what == 0) return Json.fail("验证码错误或已失效");
            synchronized (st) {
                Store.User u = st.userByPhone(phone);
                if (code.what == 2) {
                    if (u == null) return Json.fail("该手机号未注册");
                    u.password = psw;
                    return msg("密码修改成功");
                }
                if (u != null) return Json.fail("该手机号已注册");
                st.verifiedPhones.put(phone, psw);
            }
            return msg("验证成功");
        });
        // 注册最后一步:企业信息与专属客服,建用户
        s.post("/appaddUser/saveUserRegisterInfo", r -> {
            String phone = r.param("userListPhone");
            String psw = r.param("userListPassword");
            Store.User u;
            synchronized (st) {
                String ok = st.verifiedPhones.get(phone);
                if (ok == null) return Json.fail("请先验证手机号");
                if (st.userByPhone(phone) != null) return Json.fail("该手机号已注册");
                if (psw == null || psw.isEmpty()) psw = ok;
                int adminId = r.intParam("adminId", 0);
                if (st.admin(adminId) == null) return Json.fail("没有选择客服！");
                u = st.addUser(phone, psw);
                u.adminId = adminId;
                u.companyName = r.param("userCompanyName");
                // 提交了企业资料:普通用户,审核中
                u.userLevel = 0;
                u.userInfoInt1 = u.companyName == null || u.companyName.isEmpty() ? 0 : 1;
                st.verifiedPhones.remove(phone);
                st.login(u);
            }
            return relogin(s, u, "注册成功");
        });
        // 个人中心;未登录也答 code 1(空用户,默认客服)
        s.get("/appuser/jumpPersonalCenter", r -> {
            if (r.token != null && r.user == null) throw new Unauthorized(true);
            return relogin(s, r.user, "成功");
        });
        // 客服列表
        s.get("/appuser/selectAllService", r -> {
            Map<String, Object> m = Json.ok();
            m.put("adminId", r.user == null ? 0 : r.user.adminId);
            List<Object> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Admin a : st.admins) list.add(admin(a));
            }
            m.put("adminList", list);
            return m;
        });
        // 更换专属客服
        s.get("/appuser/updateUserService", r -> {
            Store.User u = r.needUser();
            Store.Admin a = st.admin(r.intParam("adminId", 0));
            if (a == null) return Json.fail("客服不存在");
            u.adminId = a.adminId;
            return msg("客服已更换");
        });
        // 专区用户申请升级(审核通过或未通过的专区用户可申请,转为审核中)
        s.get("/appuser/applyUpgradeZoneMember", r -> {
            Store.User u = r.needUser();
            synchronized (st) {
                if (u.userLevel == 1 && (u.userInfoInt1 == 100 || u.userInfoInt1 == 99)) {
                    u.userInfoInt1 = 2;
                    return msg("申请已提交,请等待审核");
                }
                if (u.userLevel == 1 && u.userInfoInt1 == 2) return Json.fail("申请审核中,请耐心等待");
            }
            return Json.fail("当前账户不能申请");
        });
        // 普通用户提交企业资料(未提交或未通过时),转为审核中
        s.post("/appuser/applyCompanyMember", r -> {
            Store.User u = r.needUser();
            String name = r.param("userCompanyName");
            if (name == null || name.trim().isEmpty()) return Json.fail("数据不完整请检查！");
            synchronized (st) {
                if (u.userLevel != 0 || (u.userInfoInt1 != 0 && u.userInfoInt1 != 99)) return Json.fail("当前账户不能申请");
                u.companyName = name.trim();
                u.userInfoInt1 = 1;
            }
            return msg("资料已提交,请等待审核");
        });
        // 版本检查
        s.get("/checkVersion", r -> {
            Store.Version v = st.version;
            Map<String, Object> m = Json.ok();
            m.put("isforcedUpdating", v.isforcedUpdating);
            m.put("data", Json.map("versionCode", v.versionCode, "versionName", v.versionName, "newestVerDownloadUrl", v.downloadUrl));
            return m;
        });
        // 安装包下载(替身:只是占位字节)
        s.get("/download/shangchaitong.apk", r -> new MallServer.Raw("application/vnd.android.package-archive",
                ("stand-in apk, versionCode " + st.version.versionCode).getBytes()));
        // 聊天 token:登录用户才有,已有则沿用
        s.get("/getUserRongCloudToken", r -> {
            Store.User u = r.needUser();
            synchronized (st) {
                if (u.chatToken == null) u.chatToken = "chat-" + st.newToken();
            }
            Map<String, Object> m = msg("成功");
            m.put("rongcloudtoken", u.chatToken);
            return m;
        });
        // 健康专区"我的"
        s.get("/health/getHealthPersonalCenterData", r -> {
            Store.User u = r.needUser();
            Map<String, Object> m = Json.ok();
            m.put("user", Json.map("userListId", u.userListId, "userListPhone", u.phone, "userListHeadimg", u.headImg,
                    "userListNickname", u.nickname));
            m.put("adImage", HomeRoutes.banners(st, 2, "1", "adImage"));
            return m;
        });
    }

    static boolean isPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    static Map<String, Object> msg(String message) {
        Map<String, Object> m = Json.ok();
        m.put("message", message);
        return m;
    }

    /** 客服,字段同 Relogin.AdminBean / KeFuListBean.AdminListBean */
    static Map<String, Object> admin(Store.Admin a) {
        return Json.map("adminId", a.adminId, "adminName", "kefu" + a.adminId, "adminNickname", a.nickname, "adminPhone", a.phone,
                "adminImage", a.image, "adminStr3", a.str3, "adminStr4", a.str4, "adminStr8", a.str8, "adminInt2", a.int2,
                "serviceType", a.serviceType, "adminStatus", 1, "shopIsEnable", 1);
    }

    /** Relogin 形状:user、userinfo、admin 与各状态订单数;u 为 null 时是未登录的空资料 */
    static Map<String, Object> relogin(MallServer s, Store.User u, String message) {
        Store st = s.store;
        Map<String, Object> m = Json.ok();
        m.put("message", message);
        Store.Admin a = u == null ? null : st.admin(u.adminId);
        if (a == null && !st.admins.isEmpty()) a = st.admins.get(0);
        if (u == null) {
            m.put("user", Json.map("userListId", 0, "userToken", ""));
            m.put("userinfo", Json.map("userListId", 0, "userLevel", 0, "userInfoInt1", 0));
        } else {
            m.put("user", Json.map("userListId", u.userListId, "adminId", u.adminId, "userInfoid", u.userListId,
                    "userListNickname", u.nickname, "userListPhone", u.phone, "userToken", u.token == null ? "" : u.token,
                    "userHeadimg", u.headImg, "userLastLoginTime", System.currentTimeMillis()));
            m.put("userinfo", Json.map("userInfoid", u.userListId, "userListId", u.userListId, "userLevel", u.userLevel,
                    "userInfoInt1", u.userInfoInt1, "userCompanyName", u.companyName));
        }
        m.put("admin", a == null ? null : admin(a));
        m.put("pendingNum", u == null ? 0 : OrderRoutes.orderCount(s, u, 1));
        m.put("dispatchNum", u == null ? 0 : OrderRoutes.orderCount(s, u, 2));
        m.put("buyNum", u == null ? 0 : OrderRoutes.orderCount(s, u, 3));
        m.put("finishNum", u == null ? 0 : OrderRoutes.orderCount(s, u, 4));
        m.put("afterSaleNum", u == null ? 0 : OrderRoutes.orderCount(s, u, 5));
        return m;
    }
}
