/*
 * Diagnostic screen that shows the channel, the play flag, the begin and update times read from
 * CommonPrefs_ and a registration token, and lets the user copy that token by long-pressing it.
 * onCreate builds a child object graph that holds a DebugActivityModule and injects the helpers,
 * and updateViews later fills the text views once they are bound.
 */
package com.brivivan.android.pc.ui.market.debug;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.utils.ToastHelper;
import com.umeng.message.UmengRegistrar;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_debug)
public class DebugActivity extends BaseActivity {
    /**
     * Child of the application's object graph, created in onCreate and used for this activity's
     * injection.
     */
    public ObjectGraph objectGraph;
    @ViewById
    TextView versionText;
    @ViewById
    TextView channelText;
    @ViewById
    TextView playText;
    @ViewById
    TextView beginTimeText;
    @ViewById
    TextView updateTimeText;
    @ViewById
    TextView tokenText;
    @ViewById
    Toolbar toolbar;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    ToastHelper toastHelper;
    /**
     * Set by the subclass before onCreate runs, so it can be read in updateViews.
     */
    @Pref
    CommonPrefs_ prefs;
    /**
     * Created on the first long press and reused afterwards.
     */
    private PopupMenu popupMenu;
    /**
     * Filled in updateViews and read when the copy menu item is chosen.
     */
    String deviceToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // plus adds this activity's module to the application graph. super.onCreate runs first,
        // and injection must finish before updateViews, which reads deviceHelper.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new DebugActivityModule(this));
        objectGraph.inject(this);
    }

    @SuppressLint("SetTextI18n")
    @AfterViews
    final void updateViews() {
        toolbar.setTitle("debug mode");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The registration id is read each time the views update, and copying uses the value from
        // the latest update.
        deviceToken = UmengRegistrar.getRegistrationId(this);
        versionText.setText("131-Build on 2017-06-22 15:26:26");
        channelText.setText("Channel: " + deviceHelper.getChannel(this));
        // Shows true only when the stored toPlay value equals 0; any other value shows false.
        playText.setText("to play: " + (prefs.toPlay().get() == 0));
        beginTimeText.setText("beginTime: " + prefs.beginTime().get());
        updateTimeText.setText("updateTime: " + prefs.updateTime().get());
        tokenText.setText("deviceToken: " + deviceToken);
    }

    @LongClick
    final void showPopupMenu() {
        // The menu is anchored to tokenText and inflated only once, so a repeated long press shows
        // the same menu again.
        if (popupMenu == null) {
            popupMenu = new PopupMenu(this, tokenText);
            popupMenu.getMenuInflater().inflate(R.menu.menu_dev, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Only the copy item is handled; it returns true to consume the click, and any
                    // other item falls through to return false.
                    switch (item.getItemId()) {
                        case R.id.menu_debug_copy:
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the token held in deviceToken, so it matches the text shown
                            // in tokenText.
                            ClipData clipData = ClipData.newPlainText("Label", deviceToken);
                            cm.setPrimaryClip(clipData);
                            toastHelper.showShort(R.string.duplicated_to_clipboard);
                            return true;
                    }
                    return false;
                }
            });
        }
        popupMenu.show();
    }
}
