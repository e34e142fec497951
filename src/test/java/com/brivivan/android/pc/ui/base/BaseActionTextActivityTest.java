package com.brivivan.android.pc.ui.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActionTextActivityTest {
    public static class EditActivity extends BaseActionTextActivity {
        @Override
        public void onActionClicked() {
        }
    }

    @Test
    public void actionIconShowsOnTheAction() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        activity.setActionIcon(R.drawable.title_action_button_bg);
        TextView action = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertNotNull(action.getCompoundDrawables()[0]);
    }
}
