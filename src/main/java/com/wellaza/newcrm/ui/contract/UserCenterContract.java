/*
 * User center screen. The view supplies name, phone, QQ and email strings and is told whether
 * saving worked. The presenter saves user info from a parameter map.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 用户中心契约
 */
public interface UserCenterContract {
    interface IUserCenterView extends BaseView {
        public String getName();

        public String getPhone();

        public String getQq();

        public String getEmail();

        public void saveUserInfoSuccess();

        public void saveUserInfoError(ApiHttpException e);
    }

    interface IUserCenterPresenter extends IPresenter {
        /**
         * Unlike saveUserInfo1, this variant also carries an OkHttp RequestBody along with the
         * map.
         */
        public void saveUserInfo(Map<String, Object> param, RequestBody requestBody);
        public void saveUserInfo1(Map<String, Object> param);
    }
}
