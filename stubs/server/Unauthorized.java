// Stand-in mall server (替身服务器): Unauthorized, the 401 of the stand-in server.
package server;

/** 替身服务器(stand-in mall server):未登录或 token 失效,MallServer 答 status 401 */
public class Unauthorized extends RuntimeException {
    public Unauthorized() {
        super("登录已失效");
    }
}
