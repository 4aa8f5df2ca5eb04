/*
 * Contract for the punch screen. The presenter sends punch data as a map plus an OkHttp
 * RequestBody file, and can also fetch punch times. The view reports the results and offers
 * getters through which the tag, label and coordinates can be read back from the screen.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Punch;
import com.wellaza.newcrm.entity.PunchTime;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PunchContract {
    interface IPunchPresenter extends IPresenter {
        /**
         * The file goes in as an OkHttp RequestBody, so the caller must build the upload body
         * before it calls punch.
         */
        void  punch(Map<String,Object> data, RequestBody file);
        void getPunchTime();
    }
    interface IPunchView extends BaseView {
        void loadSuccess(List<Punch> list);
        /**
         * The punch time comes wrapped in a Response of PunchTime, not as a bare entity.
         */
        void getPunchTimeSuccess(Response<PunchTime>data);
        void getPunchTimeError(ApiHttpException e);
        int getInoutTag(); // inoutTag 0上班 1下班
        String getGpslabel();
        /**
         * Both coordinates are returned as String, so any numeric use needs parsing first.
         */
        String getLongitude();//GPS坐标经度
        String getLatitude();//GPS坐标纬度
        void punchSuccess();
        void punchError(ApiHttpException e);
    }
}
