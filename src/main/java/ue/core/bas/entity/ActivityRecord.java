/*
 * Plain data holder for one activity report: ten private fields, each with a getter and a setter
 * and no checks or defaults, so unset fields stay null. ActivityRecordDao serializes the whole
 * object with JSONUtils.toJSONString, so renaming a field or accessor may change the JSON that is
 * posted.
 */
package ue.core.bas.entity;

import java.util.Date;

/**
 * 用户活跃记录：登录后上报的设备与应用信息。
 */
public class ActivityRecord {

    private String operatingSystem;
    private String sysVersion;
    private String enterpriseUser;
    private String imei;
    private String appVersion;
    private String enterpriseUserName;
    private String mobile;
    /**
     * The only field that is not a string; how the date is written into the JSON depends on
     * JSONUtils.
     */
    private Date activityDate;
    private String phoneBrand;
    private String phoneModel;

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getEnterpriseUser() {
        return enterpriseUser;
    }

    public void setEnterpriseUser(String enterpriseUser) {
        this.enterpriseUser = enterpriseUser;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getEnterpriseUserName() {
        return enterpriseUserName;
    }

    public void setEnterpriseUserName(String enterpriseUserName) {
        this.enterpriseUserName = enterpriseUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Date getActivityDate() {
        // Returns the stored Date itself, not a copy, so a caller that changes it changes this
        // record.
        return activityDate;
    }

    public void setActivityDate(Date activityDate) {
        // Keeps the caller's Date instance, so later changes to it by the caller show up in the
        // record.
        this.activityDate = activityDate;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }
}
