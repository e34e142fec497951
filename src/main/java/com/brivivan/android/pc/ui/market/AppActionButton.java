/*
 * A Button that shows an app's market action, such as install, open, update or download, and
 * paints a green progress bar behind its text. Each public setter stores one of the static
 * one-entry state arrays in the state field. It then calls refreshDrawableState so that
 * onCreateDrawableState merges the matching custom attribute, and sets the label, text colour and
 * progress value. onDraw fills a rectangle whose width follows progress, then lets Button draw its
 * text on top. States are told apart by array identity.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;

import com.brivivan.android.pc.R;

import org.apache.log4j.Logger;

/**
 * State and progress live in this view's own fields; text and colour are pushed through Button's
 * setText and setTextColor each time the state changes.
 */
public class AppActionButton extends Button {
	/**
	 * Created lazily on the first onDraw or getProgressPaint call and reused afterwards, so the
	 * colour is read from resources once.
	 */
	private Paint paint;
	/**
	 * Read by onDraw to size the bar; only setProgressValue writes it.
	 */
	private int progress;
	/**
	 * Set true by updateProgress, setResumingProgress and setResumingState, and false by the other
	 * setters except setDisabledState and setLockedState, which leave it as it was.
	 */
	private boolean showProgress;
	/**
	 * Writes debug output from updateProgress and onDraw.
	 */
	Logger logger = Logger.getLogger("AppActionButton");

    public AppActionButton(Context context) {
        this(context, null);
    }

    public AppActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves nine slots beyond what the caller asked for, so mergeDrawableStates has room to
        // append a custom state after the inherited ones.
        int[] arrayOfInt = super.onCreateDrawableState(extraSpace + 9);
        // The chain compares state by reference and stops at the first match, so at most one
        // custom attribute is added; if state matches none, the inherited states are returned
        // unchanged.
        if (isInstallState())
            mergeDrawableStates(arrayOfInt, STATE_INSTALL);
        else if (isOpenState())
            mergeDrawableStates(arrayOfInt, STATE_OPEN);
        else if (isUpdateState())
            mergeDrawableStates(arrayOfInt, STATE_UPDATE);
        else if (isDownloadingState())
            mergeDrawableStates(arrayOfInt, STATE_DOWNLOADING);
        else if(isFailedState()){
        	mergeDrawableStates(arrayOfInt, STATE_FAILED);
        } else if(isResumingState()){
        	mergeDrawableStates(arrayOfInt, STATE_RESUMING);
        } else if(isPendingState()){
        	mergeDrawableStates(arrayOfInt, STATE_PENDING);
        } else if(isProgressState()){
        	mergeDrawableStates(arrayOfInt, STATE_PROGRESS);
        } else if(isWaitingState()){
        	mergeDrawableStates(arrayOfInt, STATE_WAITING);
        } else if(isDisabledState()){
        	mergeDrawableStates(arrayOfInt, STATE_DISABLED);
        } else if(isLockedState()){
        	mergeDrawableStates(arrayOfInt, STATE_LOCKED);
        } else if(isFinishedState()){
        	mergeDrawableStates(arrayOfInt, STATE_FINISHED);
        }
        return arrayOfInt;
    }
    
    /**
     * Each constant is a distinct one-element array; the is*State checks compare identity, not
     * content, so two arrays holding the same attribute still count as different states.
     */
    public static final int[] STATE_INSTALL = {R.attr.state_install};
    public static final int[] STATE_OPEN = {R.attr.state_open};
    public static final int[] STATE_UPDATE=  {R.attr.state_update};
    public static final int[] STATE_DOWNLOADING=  {R.attr.state_downloading};
    public static final int[] STATE_FAILED=  {R.attr.state_failed};
    public static final int[] STATE_WAITING=  {R.attr.state_waiting};
    public static final int[] STATE_RESUMING=  {R.attr.state_resuming};
    public static final int[] STATE_PENDING=  {R.attr.state_pending};
    public static final int[] STATE_PROGRESS=  {R.attr.state_progress};
    public static final int[] STATE_DISABLED= {R.attr.state_downloading};
    public static final int[] STATE_LOCKED= {R.attr.state_lock};
    public static final int[] STATE_FINISHED= {R.attr.state_finished};
    
    /**
     * Starts in the progress state with progress 0 until a setter runs; the text is not set here,
     * so the button shows whatever the layout attributes gave it.
     */
    private int[] state = STATE_PROGRESS;

    /**
     * Like the other is*State methods, true only after a setter stored this same array object.
     */
    public final boolean isInstallState() {
        return this.state == STATE_INSTALL;
    }

    public final boolean isOpenState() {
        return this.state == STATE_OPEN;
    }
    
    public final boolean isUpdateState() {
        return this.state == STATE_UPDATE;
    }
    
    public final boolean isDownloadingState() {
        return this.state == STATE_DOWNLOADING;
    }
    
    private boolean isFailedState() {
        return this.state == STATE_FAILED;
    }

    public final boolean isWaitingState() {
        return this.state == STATE_WAITING;
    }

    public final boolean isPendingState() {
        return this.state == STATE_PENDING;
    }
    
    public final boolean isResumingState() {
        return this.state == STATE_RESUMING;
    }
    
    public final boolean isFinishedState() {
        return this.state == STATE_FINISHED;
    }
    
    public final boolean isProgressState() {
    	return this.state == STATE_PROGRESS;
    }
    
    private boolean isDisabledState() {
        return this.state == STATE_DISABLED;
    }
    
    private boolean isLockedState() {
        return this.state == STATE_LOCKED;
    }
    
    /**
     * In each setter, state is stored before refreshDrawableState so onCreateDrawableState sees
     * the new value; the label, colour and a zero progress follow, and setProgressValue
     * invalidates so the bar repaints empty.
     */
    public final void setInstallState() {
        this.state = STATE_INSTALL;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_install));
        setTextColor(resources.getColor(R.color.white));
        setProgressValue(0);
    }

    public final void setOpenState() {
        this.state = STATE_OPEN;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_open));
        setTextColor(resources.getColor(R.color.ap_base_text_black));
        setProgressValue(0);
    }
    
    public final void setUpdateState() {
        this.state = STATE_UPDATE;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_recommend_app_update));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
        setProgressValue(0);
    }
    
    public final void setDownloadingState() {
        this.state = STATE_DOWNLOADING;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_downloading));
        setTextColor(resources.getColor(R.color.white));
        setProgressValue(0);
    }
    
    /**
     * Uses the same drawable state, colour and progress reset as setDownloadingState, but the
     * caller supplies the text instead of the resource string.
     */
    public final void setDownloadingLabel(String label) {
        this.state = STATE_DOWNLOADING;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(label);
        setTextColor(resources.getColor(R.color.white));
        setProgressValue(0);
    }
    
    /**
     * Leaves progress unchanged, so a bar drawn before this call stays visible because onDraw
     * always draws it.
     */
    private void setFailedState() {
        this.state = STATE_FAILED;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_download_fail));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
    }
    
    public final void setFinishedState() {
        this.state = STATE_FINISHED;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_download_complete));
        setTextColor(resources.getColor(R.color.white));
        setProgressValue(0);
    }
    
    public final void setWaitingState() {
        this.state = STATE_WAITING;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_waiting_download));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
        setProgressValue(0);
    }
    
    /**
     * Marks progress as shown but keeps the current progress value; setResumingProgress does the
     * same with a new value.
     */
    private void setResumingState() {
        this.state = STATE_RESUMING;
        showProgress = true;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_continue));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
    }
    
    public final void setPendingState() {
        this.state = STATE_PENDING;
        showProgress = false;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_pause_download));
        setTextColor(resources.getColor(R.color.white));
        setProgressValue(0);
    }
    
    /**
     * Resets to the progress state with an empty bar; updateProgress shows the same text and
     * colour but also sets a bar width.
     */
    public final void setProgressState() {
    	showProgress = false;
        this.state = STATE_PROGRESS;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_wait));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
        setProgressValue(0);
    }
    
    /**
     * Each call re-merges the drawable state and resets text and colour, then stores the clamped
     * value, so 45 stays 45 and 130 becomes 100 before invalidate leads to onDraw.
     */
    public final void updateProgress(int progress) {
    	showProgress = true;
        this.state = STATE_PROGRESS;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_wait));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
        setProgressValue(progress);
        logger.debug("updateProgress:" + progress);
    }
    
    /**
     * Same as updateProgress but in the resuming state with the continue label.
     */
    public final void setResumingProgress(int progress) {
    	showProgress = true;
        this.state = STATE_RESUMING;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_continue));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
        setProgressValue(progress);
    }
    
    /**
     * Shows the continue label in white; neither showProgress nor progress is touched, so any
     * earlier bar remains.
     */
    private void setDisabledState() {
        this.state = STATE_DISABLED;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_continue));
        setTextColor(resources.getColor(R.color.white));
    }
    
    /**
     * Shows the wait label in gray while keeping the previous bar width and showProgress value.
     */
    private void setLockedState() {
        this.state = STATE_LOCKED;
        refreshDrawableState();
        Resources resources = getResources();
        setText(resources.getString(R.string.app_manager_app_wait));
        setTextColor(resources.getColor(R.color.backup_dir_gray));
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
       // Starts from the canvas clip bounds so top, bottom and left follow the area being drawn.
       Rect rect = new Rect();
       // The right edge is worked out in integer arithmetic with multiplication before division:
       // left 0, width 200 and progress 50 give 0 - 1 + 10000 / 100 - 1 = 98.
       canvas.getClipBounds(rect);
       // progress bar fills the button from the left edge
       rect.right = rect.left - 1 + progress * getWidth() / 100 - 1;
       // The same construction appears in getProgressPaint; whichever runs first fills the shared
       // field and the other reuses it.
       if(paint == null) {
    	   paint = new Paint();
       paint.setColor(getResources().getColor(R.color.app_green_color));
       paint.setAntiAlias(true);
       paint.setStrokeWidth(1);
       }
       canvas.drawRect(rect, paint);
       // Logs the bar rectangle at debug level on every draw.
       logger.debug(rect.toString());
       
       // Runs after the bar is drawn so Button's text and background drawing land on top of the
       // fill.
       super.onDraw(canvas);
     }
    
    // clamps the value to 0..100 before redrawing
    private void setProgressValue(int progress) {
    	// Each branch invalidates so the bar is redrawn; for example -5 stores 0 and 150 stores
    	// 100.
    	if(progress >= 0 && progress <= 100) {
    		this.progress = progress;
    		invalidate();
    	} else if (progress < 0) {
    		this.progress = 0;
    		invalidate();
    	} else if (progress > 100) {
    		this.progress = 100;
    		invalidate();
    	}
    }
    
    /**
     * Returns the shared paint, first building it with the same colour, anti-aliasing and stroke
     * width that onDraw uses if it does not exist yet.
     */
    private Paint getProgressPaint() {
    	if(paint == null) {
    		paint = new Paint();
        paint.setColor(getResources().getColor(R.color.app_green_color));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
    	}
    	return paint;
    }
    
}
