/*
 * Subclass of TaskManagerItem that inflates the item layout into itself, finds its views, attaches
 * the click listeners and moves the annotated methods onto the right threads. Views are wired
 * once, in onFinishInflate, through the OnViewChangedNotifier registered in init, which calls
 * onViewChanged with viewFinder_. setActionsClickable, showToast and updateProgress are posted to
 * a main-looper Handler, and queryProgress runs on BackgroundExecutor, so each call returns before
 * its body runs. Instances built in code should come from create, which triggers the view binding
 * that the framework otherwise triggers after XML inflation.
 */
package com.brivivan.android.pc.ui.market.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskManagerItem_ extends TaskManagerItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return TaskManagerItem_.this.findViewById(id);
        }
    };

  /**
   * Guards onFinishInflate so the layout is inflated and the views bound only once, even if
   * onFinishInflate is called again.
   */
  private boolean             viewsInjected = false;

  private final OnViewChangedNotifier notifier      = new OnViewChangedNotifier();

  /**
   * Bound to the main looper, so posted bodies run on the UI thread whichever thread posts them.
   */
  private Handler             handler       = new Handler(Looper.getMainLooper());

  private TaskManagerItem_(Context context) {
    super(context);
    init();
  }

  public TaskManagerItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Views are bound here by calling onFinishInflate directly, because no XML inflation calls it
   * for a view built in code.
   */
  public static TaskManagerItem create(Context context) {
    TaskManagerItem_ instance = new TaskManagerItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate() {
    if (!viewsInjected) {
      viewsInjected = true;
      inflate(getContext(), R.layout.item_task_manager, this);
      notifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Briefly makes this instance's notifier current so registerOnViewChangedListener adds this
    // view to it, then restores whichever notifier was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Same as the one-argument create, but for the constructor that takes an attribute set.
   */
  private static TaskManagerItem create(Context context, AttributeSet attrs) {
    TaskManagerItem_ instance = new TaskManagerItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  // The click handlers of the base class are private, so their bodies are repeated here.
  @Override
  public final void onViewChanged(HasViews hasViews) {
    // Each view is looked up by id and cast; a missing id leaves its field null, and the null
    // checks below then skip that listener.
    nameText = ((TextView) hasViews.findViewById(R.id.nameText));
    actionsLayout = ((LinearLayout) hasViews.findViewById(R.id.actionsLayout));
    iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
    expandView = ((ImageView) hasViews.findViewById(R.id.expandView));
    infoLayout = ((LinearLayout) hasViews.findViewById(R.id.infoLayout));
    expandLayout = ((LinearLayout) hasViews.findViewById(R.id.expandLayout));
    progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
    sizeText = ((TextView) hasViews.findViewById(R.id.sizeText));
    actionButton = ((AppActionButton) hasViews.findViewById(R.id.actionButton));
    selectedMark = ((LinearLayout) hasViews.findViewById(R.id.selectedMark));
    deleteLayout = ((LinearLayout) hasViews.findViewById(R.id.deleteLayout));
    statusText = ((TextView) hasViews.findViewById(R.id.statusText));
    rowLayout = (LinearLayout)hasViews.findViewById(R.id.rowLayout);
    sizeLayout = (LinearLayout)hasViews.findViewById(R.id.sizeLayout);
    if (infoLayout != null) {
      infoLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The source string uses the positions stored by the most recent bind.
          String source = "task/" + groupPosition + "/" + itemPosition;
          AppDetailActivity_.intent(activity).packageName(downloadInfo.package_name).appName(downloadInfo.name).from(source).start();
          activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
      });
    }
    if (deleteLayout != null) {
      deleteLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (downloadInfo != null && downloadInfo.status == 32) {
            showToast(getResources().getString(R.string.txt_delete_fail_toast));
          } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getResources().getString(R.string.txt_delete_dialog_msg));
            builder.setTitle(getResources().getString(R.string.txt_delete_dialog_title));
            builder.setPositiveButton(getResources().getString(R.string.txt_delete_dialog_btn_positive), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int i) {
                // Because the status check is repeated inside the positive button, a status that
                // changes to 32 while the dialog is open still stops the delete event.
                if (downloadInfo != null && downloadInfo.status == 32) {
                  showToast(getResources().getString(R.string.txt_delete_fail_toast));
                } else {
                  EventBusProvider.getBus().post(new DownloadDeleteEvent(downloadInfo));
                  if (expandLayout != null) {
                    expandLayout.setVisibility(GONE);
                    expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
                  }
                }
                dialog.dismiss();
              }
            });
            builder.setNegativeButton(getResources().getString(R.string.txt_delete_dialog_btn_negative), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            builder.create().show();
          }
        }
      });
    }
    if (actionButton != null) {
      actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // All state-based handling lives in the base onActionClick.
          onActionClick();
        }
      });
    }
    if (expandView != null) {
      expandView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (expandLayout.getVisibility() == VISIBLE) {
            expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
            expandLayout.setVisibility(GONE);
          } else {
            expandView.setImageResource(R.drawable.ic_task_manager_pull_up);
            expandLayout.setVisibility(VISIBLE);
          }
        }
      });
    }
  }

  @Override
  public final void setActionsClickable(final boolean clickable) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        TaskManagerItem_.super.setActionsClickable(clickable);
      }
    });
  }

  @Override
  public final void showToast(final String msg) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        TaskManagerItem_.super.showToast(msg);
      }
    });
  }

  @Override
  public final void updateProgress(final int[] progress) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        TaskManagerItem_.super.updateProgress(progress);
      }
    });
  }

  @Override
  public final void queryProgress() {
    // The task is submitted with no delay. The base body already catches Exception, so only other
    // Throwables reach the default uncaught handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          TaskManagerItem_.super.queryProgress();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
