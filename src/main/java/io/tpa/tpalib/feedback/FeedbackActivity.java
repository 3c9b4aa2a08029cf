/*
 * Shows a screenshot that the user can draw on and comment, then sends the drawing as PNG feedback
 * on a background thread. onCreate locks the current orientation, loads a copy of the screenshot
 * into the drawing view and wires the buttons; finish releases the lock and reports to
 * FeedbackManager. The top and bottom bars are held off-screen by negative margins and slid into
 * view by translation. A touch on the drawing slides them out, and a Timer task rescheduled on
 * every touch slides them back 1100 ms after the last one.
 */
package io.tpa.tpalib.feedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.tpa.tpalib.protocol.model.ProtocolMessages;
import io.tpa.tpalib.resources.R;
import io.tpa.tpalib.utils.Messaging;
import io.tpa.tpalib.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class FeedbackActivity extends Activity {

	private static String TAG = "FeedbackActivity";

	private ImageDrawingView drawingView;
	private ImageButtonSelectColor colorButton;
	private String screenshotPath;
	private Handler handler;

	/**
	 * A cancelled TimerTask cannot be scheduled again, so each touch cancels this one and creates
	 * a new one.
	 */
	private TimerTask idleTask;
	/**
	 * Set to true when showBarsDelayed starts revealing the bars and to false when a touch starts
	 * hiding them, so each transition runs once per change.
	 */
	private boolean barsHidden = false;
	private Timer timer = new Timer();

	View buttonBar, topBar;
	int bottomBarHeight, topBarHeight;

	String comment = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		if (wm != null) {
			int rotation = wm.getDefaultDisplay().getRotation();

			int o;

			// Example: a portrait configuration with rotation ROTATION_0 or ROTATION_270 gives
			// SCREEN_ORIENTATION_PORTRAIT, and any other rotation gives reverse portrait.
			switch (getResources().getConfiguration().orientation) {
				case Configuration.ORIENTATION_PORTRAIT:
					o = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
							? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
							: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Configuration.ORIENTATION_LANDSCAPE:
					o = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
							? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
							: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					o = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			}

			setRequestedOrientation(o);
		}

		handler = new Handler(Looper.getMainLooper());


		// requestWindowFeature must be called before setContentView, or the platform throws.
		if (FeedbackManager.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}


		setTitle(R.string.feedback_title);
		setContentView(R.layout.feedback_activity);

		drawingView = (ImageDrawingView) findViewById(R.id.screenshot_view);

		drawingView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only the first touch after a reveal hides the bars. It slides them in 300 ms to
				// translations of -topBarHeight and +bottomBarHeight.
				if (barsHidden) {
					barsHidden = false;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// ObjectAnimator exists only from API 11, so older versions just hide
							// the bars.
							if (Build.VERSION.SDK_INT >= 11) {
								ObjectAnimator animTop = ObjectAnimator.ofFloat(topBar, "translationY", -topBarHeight);
								animTop.setDuration(300);
								
								ObjectAnimator animBottom = ObjectAnimator.ofFloat(buttonBar, "translationY", bottomBarHeight);
								animBottom.setDuration(300);
								
								animTop.start();
								animBottom.start();

							} else {
								topBar.setVisibility(View.GONE);
								buttonBar.setVisibility(View.GONE);
							}
						}
					}, 0);
				}

				if (idleTask != null) {
					idleTask.cancel();
				}

				idleTask = new ShowBarsTask();
				// ShowBarsTask runs on the Timer's thread, so it posts showBarsDelayed through the
				// main-looper handler, where barsHidden is read and written.
				timer.schedule(idleTask, 1100);

				// Returning false lets the drawing view still handle the event itself.
				return false;
			}
		});

		buttonBar = findViewById(R.id.feedback_button_bar);
		topBar = findViewById(R.id.feedback_top_bar);

		bottomBarHeight = getResources().getDimensionPixelSize(R.dimen.ui_bottom_bar_height);
		topBarHeight = getResources().getDimensionPixelSize(R.dimen.ui_top_bar_height);

		findViewById(R.id.feedback_button_back).setOnClickListener(backClickListener);
		findViewById(R.id.feedback_button_send).setOnClickListener(sendClickListener);
		findViewById(R.id.feedback_button_comment).setOnClickListener(commentClickListener);
		findViewById(R.id.feedback_button_undo).setOnClickListener(backClickListener);
		findViewById(R.id.feedback_button_delete).setOnClickListener(backClickListener);

		colorButton = (ImageButtonSelectColor)findViewById(R.id.feedback_button_color);
		colorButton.setOnClickListener(colorClickListener);
		
		setDrawColor(getResources().getColor(R.color.ui_draw_color_1));

		screenshotPath = getIntent().getStringExtra("screenshotPath");
		Bitmap screenshot = BitmapUtils.loadBitmap(screenshotPath);

		if (screenshot != null) {
			// The view gets a mutable copy (the second argument is true). If loading yields null,
			// the view gets no image.
			Bitmap screenshotCopy = screenshot.copy(BitmapUtils.BITMAP_CONFIG, true);
			drawingView.setImageBitmap(screenshotCopy);
		}
	}
	
	@Override
	public void finish() {
		FeedbackManager.onFeedbackFinished();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Drops any pending ShowBarsTask so that none posts after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}

	private void setDrawColor(final int color) {
		
		if (drawingView == null) {
			return;
		}
		
		drawingView.setDrawColor(color);
		colorButton.setColor(color);
	}

	private View.OnClickListener colorClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			ColorPickerPopup colorPicker = new ColorPickerPopup(FeedbackActivity.this, new ColorPickerPopup.OnColorSelectedListener() {
				@Override
				public void onColorSelected(int color) {

					setDrawColor(color);
				}
			});

			colorPicker.show(v);
		}
	};

	private View.OnClickListener commentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Place the popup just below the status bar and the top bar
			final int top = ScreenUtils.getStatusBarHeight(FeedbackActivity.this) + getResources().getDimensionPixelSize(R.dimen.ui_top_bar_height) + 10;
			
			// The popup starts from the current comment, and each change is written back to the
			// field that the send thread reads later.
			CommentInputPopup popupCommentInput = new CommentInputPopup(FeedbackActivity.this, comment, top, new CommentInputPopup.OnCommentChangedListener() {
				@Override
				public void onCommentChanged(String textInput) {
					comment = textInput;
				}
			});

			popupCommentInput.show(v);
		}
	};

	private View.OnClickListener sendClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			final Bitmap drawingBitmap = drawingView.getDrawingBitmap();

			// If the view yields no bitmap, nothing happens: the screenshot file stays and the
			// activity stays open.
			if (drawingBitmap == null) {
				return;
			}

			if (screenshotPath != null) {
				File temp = new File(screenshotPath);
				temp.delete();
			}

			Thread thread = new Thread() {
				@Override
				public void run() {

					ProtocolMessages.Feedback request = new ProtocolMessages.Feedback();
					// The comment is read when the thread runs, not when Send was clicked.
					request.comment = comment;

					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					drawingBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

					request.imageData = outStream.toByteArray();
					request.contentType = "image/png";

					ProtocolMessages.Envelope user = Messaging.newEnvelope();
					user.feedback = request;
					Messaging.send(user, true);
				}
			};

			thread.start();

			// The toast and finish happen at once, without waiting for the background send.
			Toast.makeText(FeedbackActivity.this, R.string.feedback_sent_toast, Toast.LENGTH_SHORT).show();

			finish();
			overridePendingTransition(0, R.anim.feedback_activity_send_animation);
		}
	};

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Serves the back, undo and delete buttons, which are told apart by view id.
			int id = v.getId();

			if (id == R.id.feedback_button_back) {
				finish();

			} else if (id == R.id.feedback_button_undo) {

				// Undo removes the most recent path. With no paths it does nothing.
				if (drawingView.paths.size() > 0) {
					drawingView.paths.remove(drawingView.paths.size() - 1);
					drawingView.invalidate();
				}

			} else if (id == R.id.feedback_button_delete) {

				drawingView.paths.clear();
				drawingView.invalidate();
			}
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Every focus change, whether gained or lost, resets the negative margins. The
		// translations in showBarsDelayed equal these margins. Example: a 48 px top bar gets top
		// margin -48 and slides to translationY 48, which puts it where it would sit with no
		// margin.
		if (Build.VERSION.SDK_INT >= 11) {
			
			setViewMargins(topBar, -topBarHeight, 0);
			setViewMargins(buttonBar, 0, -bottomBarHeight);
		}
		
		// Reveals the bars 800 ms later unless they are already revealed.
		showBarsDelayed(800);
	}

	private void showBarsDelayed(int delayMillis) {
		// The flag is set when the reveal is scheduled, so repeated calls before the delay ends
		// post only one reveal.
		if (barsHidden == false) {
			barsHidden = true;

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (Build.VERSION.SDK_INT >= 11) {
						ObjectAnimator animTop = ObjectAnimator.ofFloat(topBar, "translationY", topBarHeight);
						animTop.setDuration(300);
						
						animTop.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								topBar.setVisibility(View.VISIBLE);
							}
						});
						
						ObjectAnimator animBottom = ObjectAnimator.ofFloat(buttonBar, "translationY", -bottomBarHeight);
						animBottom.setDuration(300);
						
						animBottom.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								buttonBar.setVisibility(View.VISIBLE);
							}
						});
						
						animTop.start();
						animBottom.start();
					} else {
						topBar.setVisibility(View.VISIBLE);
						buttonBar.setVisibility(View.VISIBLE);
					}
				}
			}, delayMillis);
		}
	}
	
	private static void setViewMargins(View v, int top, int bottom) {
		
		// Only RelativeLayout params are changed, and their left and right margins are reset to 0.
		// Any other params type is left alone.
		if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
			params.setMargins(0, top, 0, bottom);
			v.setLayoutParams(params);
		}
	}


	/**
	 * Reveals the bars with no delay once the idle time after the last touch has passed.
	 */
	final class ShowBarsTask extends TimerTask {
		@Override
		public void run() {
			
			handler.post(new Runnable() {
				@Override
				public void run() {
					showBarsDelayed(0);
				}
			});
		}
	}

}
