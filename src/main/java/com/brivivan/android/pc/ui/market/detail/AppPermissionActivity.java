/*
 * Shows a permission description, received as an HTML extra, in a text view under a toolbar. The
 * subclass binds the views and then applies the title, action bar and text; it also injects the
 * application object into app.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_app_permission)
public class AppPermissionActivity extends BaseActivity {

    @App
    MyApplication app;

    @Extra
    String permission;

    @ViewById
    TextView permissionView;

    @ViewById
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity title from the same resource that the toolbar title uses in
        // setupViews.
        setTitle(getResources().getString(R.string.app_permission_title));
    }

    @AfterViews
    private void setupViews() {
        // 初始化 ActionBar
        toolbar.setTitle(getString(R.string.app_permission_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Unlike the more-info screen, the HTML is kept as styled spans here rather than flattened
        // to plain text.
        permissionView.setText(Html.fromHtml(permission));
    }

}
