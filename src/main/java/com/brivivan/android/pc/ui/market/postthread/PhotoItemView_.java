/*
 * Builds the photo slot view at runtime by inflating item_selected_photo into itself and then
 * wiring its child views by id. Construction registers the instance on its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which calls onViewChanged to assign imageView and hook the remove click to onRemoveClick. Fields
 * taken from the layout are therefore null until onFinishInflate has run.
 */
package com.brivivan.android.pc.ui.market.postthread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoItemView_ extends PhotoItemView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return PhotoItemView_.this.findViewById(id);
        }
    };


  /**
   * Guards against inflating the layout twice, since onFinishInflate can be reached more than once
   * for the same instance.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PhotoItemView_(Context context) {
    super(context);
    init_();
  }

  public PhotoItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  private static PhotoItemView build(Context context, AttributeSet attrs) {
    PhotoItemView_ instance = new PhotoItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  private static PhotoItemView build(Context context) {
    PhotoItemView_ instance = new PhotoItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.item_selected_photo, this);
      onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this instance's notifier only for the registration, so the listener is added to it
    // and the previously active static notifier is restored untouched.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    imageView = ((ImageView) hasViews.findViewById(R.id.iv_image));
    View view_remove = hasViews.findViewById(R.id.view_remove);
    // A layout without view_remove simply gets no remove action instead of failing.
    if (view_remove!= null) {
      view_remove.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onRemoveClick();
        }

      }
      );
    }
  }

}
