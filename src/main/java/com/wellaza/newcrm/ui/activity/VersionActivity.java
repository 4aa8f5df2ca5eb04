/*
 * Shows the installed app's version name on a screen and starts an update check when the version
 * row is tapped. The static helpers read the version name and code from the package manager and
 * accept any Context.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.UpdateUtils;

public class VersionActivity extends BaseActivity {

    @InjectView( R.id.version_tv )
    TextView mVersionTv;

    @InjectView( R.id.version )
    TextView mVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected IPresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData( IPresenter presenter ) {
        // The label is a fixed prefix, two spaces, then the versionName read from the package
        // manager.
        mVersionTv.setText( "点点快富  " + getVersionName( this ) );
    }

    @Override
    protected void initListener() {
        mVersion.setOnClickListener( this );
    }


    @Override
    protected void processClick( View view ) {
        // ClickUtil.hasExecute gates the whole handler, so a tap it rejects neither reaches the
        // base class nor starts an update.
        if ( ClickUtil.hasExecute() ) {
            super.processClick( view );
            switch ( view.getId() ) {
                case R.id.version:
                    // The update check gets the application context rather than this activity.
                    UpdateUtils.getInit().update( getApplicationContext(), 0 );
                    break;
            }
        }
    }

    public static String getVersionName( Context context ) {
        return getPackageInfo( context ).versionName;
    }

    public static int getVersionCode( Context context ) {
        return getPackageInfo( context ).versionCode;
    }

    /**
     * Looks up this app's own package. If the lookup throws, the trace is printed and null is
     * returned in place of the PackageInfo.
     */
    private static PackageInfo getPackageInfo( Context context ) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo( context.getPackageName(),
                                    PackageManager.GET_CONFIGURATIONS );

            return pi;
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        return pi;
    }
}
