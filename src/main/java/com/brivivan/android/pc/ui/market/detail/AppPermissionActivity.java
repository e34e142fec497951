package com.brivivan.android.pc.ui.market.detail;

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

@EActivity(2130903097)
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
        // The window title is set from the same string resource as the toolbar title below.
        setTitle(getResources().getString(2131165450));
    }

    @AfterViews
    private void setupViews() {
        // 初始化 ActionBar
        toolbar.setTitle(getString(2131165450));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The permission text is shown as styled HTML, not stripped; a null extra would fail here.
        permissionView.setText(Html.fromHtml(permission));
    }

}
