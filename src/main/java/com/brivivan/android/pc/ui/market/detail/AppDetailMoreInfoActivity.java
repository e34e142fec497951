/*
 * Shows a screen with a toolbar titled from a string resource and a text view holding the content
 * extra. The extra is parsed as HTML, flattened to plain text and passed through
 * StringHelper.formatText before display. The subclass in the same package fills the annotated
 * fields and then runs the same setup steps once the layout is set.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.widget.MyMovementMethod;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_app_more_info)
public class AppDetailMoreInfoActivity extends BaseActivity {

    @Extra
    String content;

    @ViewById
    TextView contentView;

    @ViewById
    Toolbar toolbar;

    @AfterViews
    private void setupViews() {
        // 初始化 ActionBar
        toolbar.setTitle(getString(R.string.app_more_info_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        contentView.setMovementMethod(MyMovementMethod.getInstance());
        StringHelper helper = new StringHelper();
        // Html.fromHtml turns the markup into spans, and toString drops those spans, so formatText
        // receives plain text only.
        contentView.setText(helper.formatText(Html.fromHtml(content).toString(), this));
    }

}
