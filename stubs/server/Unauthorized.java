// Stand-in mall server (替身服务器): Unauthorized, the 401 of the stand-in server.
package server;

/** 替身服务器(stand-in mall server):要登录的请求没有登录用户;带了失效 token 时 MallServer 答 status 401 */
public class Unauthorized extends RuntimeException {
    /** 请求带了 token(已失效);没带为 false,按未登录答 */
    public final boolean tokenSent;

    public Unauthorized(boolean tokenSent) {
        super("登录已失效");
        this.tokenSent = tokenSent;
    }
}
