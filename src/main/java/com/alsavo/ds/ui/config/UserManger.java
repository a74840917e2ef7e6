/*
 * Stores the signed-in courier's UserInfo as JSON in the "userConfig" preferences under "userInfo"
 * and reads it back; getDelivery_id reads and parses that record twice per call.
 */
package com.alsavo.ds.ui.config;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.SPUtils;
import com.alsavo.ds.ui.domain.UserInfo;

public class UserManger extends UserInfoManger {

    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The "{}" default makes a missing record parse to a UserInfo whose fields are all null,
        // not to null.
        String userdata = (String) spUtils.get("userInfo", "{}");
        return JSON.parseObject(userdata, UserInfo.class);
    }

    /**
     * 获取配送员id
     *
     * @return
     */
    public static String getDelivery_id() {
        return getUserInfo() == null ? null : getUserInfo().getDelivery_id();
    }

}
