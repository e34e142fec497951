package com.brivivan.android.pc.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpandableTextTest {
    /** A board's head (its layout gives the panel no icon) with a long description: a tap on "expand" unfolds it. */
    @Test
    public void aPanelWithoutAnIconUnfoldsOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.coterie_board_head);
        ExpandableText description = (ExpandableText) activity.findViewById(R.id.description);
        description.setVisibility(View.VISIBLE);
        description.setContent("Line one\nLine two\nLine three\nLine four\nLine five\nLine six\nLine seven");
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.expand_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.board_description_extra).getVisibility());
    }
}
