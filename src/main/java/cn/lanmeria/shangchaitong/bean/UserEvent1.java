/*
 * A mutable holder for eight values, seven strings and one int. It is filled either through the
 * full constructor or one field at a time through setters, and its toString prints only six of
 * them.
 */
package cn.lanmeria.shangchaitong.bean;

public class UserEvent1 {
    private String name;
    private String nianxian;
    private String usrlistname;
    private String shanshang;

    private String dianhua;


    private String touxiang;

    private String renshu;

    private int xingji;

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    /**
     * Leaves every string null and xingji at 0 until the setters are called.
     */
    public UserEvent1() {
    }

    /**
     * Arguments map to fields purely by position. Swapping two string arguments still compiles and
     * silently stores the values in the wrong fields.
     */
    public UserEvent1(String name, String nianxian, String usrlistname, String shanshang, String dianhua, String touxiang, String renshu, int xingji) {
        this.name = name;
        this.nianxian = nianxian;
        this.usrlistname = usrlistname;
        this.shanshang = shanshang;
        this.dianhua = dianhua;
        this.touxiang = touxiang;
        this.renshu = renshu;
        this.xingji = xingji;
    }

    public String getUsrlistname() {

        return usrlistname;
    }

    public void setUsrlistname(String usrlistname) {
        this.usrlistname = usrlistname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getDianhua() {
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getShanshang() {
        return shanshang;
    }

    public void setShanshang(String shanshang) {
        this.shanshang = shanshang;
    }

    public int getXingji() {
        return xingji;
    }

    /**
     * Accepts any int; no range is enforced.
     */
    public void setXingji(int xingji) {


        this.xingji = xingji;

    }

    @Override
    public String toString() {
        // Omits renshu and xingji, so two objects that differ only in those print the same text.
        return "UserEvent1{" +
                "name='" + name + '\'' +
                ", touxiang='" + touxiang + '\'' +
                ", dianhua='" + dianhua + '\'' +
                ", shanshang='" + shanshang + '\'' +
                ", usrlistname='" + usrlistname + '\'' +
                ", nianxian='" + nianxian + '\'' +
                '}';
    }
}
