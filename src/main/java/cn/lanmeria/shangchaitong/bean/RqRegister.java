/*
 * Collects the values of a registration in a Serializable object of plain fields. These are
 * strings for phone, password, company, industry, location, position, email and documentation,
 * plus three ints. Each setter stores its argument and each getter returns it, with no check on
 * format or length, so empty or null strings pass through unchanged.
 */
package cn.lanmeria.shangchaitong.bean;

import java.io.Serializable;

public class RqRegister implements Serializable {

    private String userListPhone;
    /**
     * Stored as a plain String like the other fields, and included when the object is serialized.
     */
    private String userListPassword;
    private String userCompanyName;
    /**
     * adminId and adminIndex are separate ints; setting one never changes the other, and both read
     * 0 until set.
     */
    private int adminId;
    /**
     * industryId and industryName are set independently, so nothing keeps the name matched to the
     * id.
     */
    private int industryId;
    private String industryName;
    private String userCompanyAddr;
    /**
     * province, city and county are three separate strings next to userCompanyAddr; no method
     * joins them into one address.
     */
    private String province;
    private String city;
    private String county;
    private String userCompanyType;
    /**
     * Kept as a String, not a number, so a value such as "50" is stored as text and no numeric
     * parsing or range check happens here.
     */
    private String userCompanyCount;
    private String userPosition;
    private String userEmail;
    /**
     * Any string is accepted; nothing here checks its content.
     */
    private String userValidDocumentation;

    private int adminIndex;

    public int getAdminIndex() {
        return adminIndex;
    }

    public void setAdminIndex(int adminIndex) {
        this.adminIndex = adminIndex;
    }

    public String getUserCompanyAddr() {
        return userCompanyAddr;
    }

    public void setUserCompanyAddr(String userCompanyAddr) {
        this.userCompanyAddr = userCompanyAddr;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getUserListPhone() {
        return userListPhone;
    }

    public void setUserListPhone(String userListPhone) {
        this.userListPhone = userListPhone;
    }

    public String getUserListPassword() {
        return userListPassword;
    }

    public void setUserListPassword(String userListPassword) {
        this.userListPassword = userListPassword;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getUserCompanyType() {
        return userCompanyType;
    }

    public void setUserCompanyType(String userCompanyType) {
        this.userCompanyType = userCompanyType;
    }

    public String getUserCompanyCount() {
        return userCompanyCount;
    }

    public void setUserCompanyCount(String userCompanyCount) {
        this.userCompanyCount = userCompanyCount;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserValidDocumentation() {
        return userValidDocumentation;
    }

    public void setUserValidDocumentation(String userValidDocumentation) {
        this.userValidDocumentation = userValidDocumentation;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }
}
