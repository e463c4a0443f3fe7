/*
 * Holds the app's custom push-receive permission name as a constant.
 */
package cn.lanmeria.shangchaitong;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "cn.lanmeria.shangchaitong.permission.MIPUSH_RECEIVE";
    }
}
