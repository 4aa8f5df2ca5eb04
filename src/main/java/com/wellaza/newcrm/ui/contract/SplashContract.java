/*
 * Links the splash screen to its presenter. The presenter queries a version type and changes page.
 * The view receives the VersionType or an ApiHttpException, and can route to the login or the main
 * screen.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.VersionType;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * Splash契约
 */

public interface SplashContract {
    interface ISplashView extends BaseView{
        public void queryVersionTypeSuccess(VersionType versionType);
        public void queryVersionTypeError(ApiHttpException e);
        public void gotoLoginActivity();
        public void gotoMainActivity();

    }
    interface ISplashPresenter extends IPresenter{
        public void queryVersionType();
        public void changePager();
    }
}
