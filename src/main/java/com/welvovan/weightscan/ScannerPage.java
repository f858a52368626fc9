/*
 * Runs a press-and-hold scan screen that ends by showing a randomly drawn reading. onCreate reads
 * two stored integers, an age and a weight class, draws the reading into value and one of three
 * target fields, then wires the views. Pressing the thumb view starts a sliding bar, a looping
 * sound, a ScanCountdown lasting value × 100 ms and three counter threads, of which at most one
 * counts up to the drawn target on screen. ScanCountdown sets the two INDICATE flags when time
 * runs out. The release handler reads those flags and either restarts this screen with a new draw
 * or leaves the result showing.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

import unnamed.AdBannerHelper;
import unnamed.AdSettings;

public class ScannerPage extends Activity implements Animation.AnimationListener {
    AdBannerHelper adHelper = new AdBannerHelper();
    LinearLayout adView;
    /**
     * Read from the preferences key positionValue; only values from 10 to 80 lead to a drawn
     * reading.
     */
    int age;
    MediaPlayer buzzer;
    TextView check;
    CountDownTimer countDown;
    Thread counterThread1;
    Thread counterThread2;
    Thread counterThread3;
    TextView exit;
    FrameLayout frameLayout;
    ImageView machine;
    Random random;
    LinearLayout resultLinear;
    MediaPlayer scaningPlay;
    LinearLayout scaning_layout;
    TextView valueText;
    TextView text;
    /**
     * Only the target that matches the weight class (1, 2 or 3) is drawn. The other two stay 0, so
     * their counter threads end at once.
     */
    int targetNumber;
    int targetNumber2;
    int targetNumber3;
    TextView thumb;
    /**
     * Weight class from preferences; any number other than 1, 2 or 3 leaves value and all targets
     * at 0.
     */
    int weight;

    /**
     * Static, so every instance shares it; each onCreate replaces it with one sized to the current
     * display.
     */
    static TranslateAnimation slideAnimation;
    /**
     * Incremented by the counter threads and read on the main thread by the runnables they post;
     * it climbs from 0 to the drawn target.
     */
    private int counter = 0;
    public boolean enabled = true;
    int filled = 1;
    /**
     * Built during construction on the main thread, so runnables posted from the counter threads
     * run on the UI thread, where valueText may be changed.
     */
    final Handler handler = new Handler();
    private int lastValue = -1;
    /**
     * The drawn reading; it also fixes the scan length, because scanDuration is value × 100 ms.
     */
    int value;
    int scanDuration;
    LinearLayout adContainer;
    int click = 0;
    Thread thread = new Thread();

    SharedPreferences preferences;
    /**
     * At 1 a press may start a scan; the press handler sets it to 2 so that later presses skip the
     * start block.
     */
    int state;
    /**
     * Set to 2 by ScanCountdown.onFinish; while it is still 1, a release restarts the screen.
     */
    int INDICATE_KEEP_GOING = 1;
    /**
     * Set to 1 by ScanCountdown.onFinish; while it is still 0, a release plays the buzzer sound.
     */
    int INDICATE_COMPLETE = 0;
    /**
     * Bounds are used in pairs as nextInt(high - low) + low, which yields low up to high - 1; for
     * example, low35 with high45 gives 35 to 44.
     */
    int low20 = 20;
    int low35 = 35;
    int low45 = 45;
    int low55 = 55;
    int low65 = 65;
    int low75 = 75;
    int high35 = 35;
    int high45 = 45;
    int high55 = 55;
    int high65 = 65;
    int high75 = 75;
    int high85 = 85;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        setContentView(R.layout.activity_scanner_page);
        // The banner is added only when ad settings enable it; otherwise adContainer and adView
        // stay null.
        if (AdSettings.get(this).isAdEnabled()) {
            this.adContainer = (LinearLayout) findViewById(R.id.admobAD);
            this.adView = this.adHelper.createAdView(this);
            this.adContainer.addView(this.adView);
            this.adHelper.initAds(this);
        }
        // Created here so that onDestroy has a player to release even if no scan is started; the
        // press handler replaces it with a fresh one.
        this.scaningPlay = MediaPlayer.create(getApplicationContext(), R.raw.buzz1);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both default to 0 when never stored, and an age of 0 matches no branch, so value then
        // stays 0.
        this.age = this.preferences.getInt("positionValue", 0);
        this.weight = this.preferences.getInt("weight", 0);
        this.random = new Random();
        Log.d("ageval:", this.age + "");
        Log.d("ageval:", this.weight + "");
        this.state = 1;
        // Pick a random reading from the range for the stored age group and weight class
        if (this.age < 10 || this.age > 20) {
            if (this.age <= 20 || this.age > 30) {
                if (this.age <= 30 || this.age > 40) {
                    if (this.age <= 40 || this.age > 50) {
                        if (this.age <= 50 || this.age > 60) {
                            if (this.age <= 60 || this.age > 70) {
                                // Innermost test, for ages 71 to 80; ages under 10 or over 80 fall
                                // through every level and leave value at 0.
                                if (this.age > 70 && this.age <= 80) {
                                    if (this.weight == 1) {
                                        this.targetNumber = this.random.nextInt(this.high65 - this.low55) + this.low55;
                                        this.value = this.targetNumber;
                                    } else if (this.weight == 2) {
                                        this.targetNumber2 = this.random.nextInt(this.high65 - this.low55) + this.low55;
                                        this.value = this.targetNumber2;
                                    } else if (this.weight == 3) {
                                        this.targetNumber3 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                                        this.value = this.targetNumber3;
                                    }
                                }
                            } else if (this.weight == 1) {
                                this.targetNumber = this.random.nextInt(this.high65 - this.low55) + this.low55;
                                this.value = this.targetNumber;
                            } else if (this.weight == 2) {
                                this.targetNumber2 = this.random.nextInt(this.high65 - this.low55) + this.low55;
                                this.value = this.targetNumber2;
                            } else if (this.weight == 3) {
                                this.targetNumber3 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                                this.value = this.targetNumber3;
                            }
                        } else if (this.weight == 1) {
                            this.targetNumber = this.random.nextInt(this.high85 - this.low75) + this.low75;
                            this.value = this.targetNumber;
                        } else if (this.weight == 2) {
                            this.targetNumber2 = this.random.nextInt(this.high75 - this.low65) + this.low65;
                            this.value = this.targetNumber2;
                        } else if (this.weight == 3) {
                            this.targetNumber3 = this.random.nextInt(this.high65 - this.low55) + this.low55;
                            this.value = this.targetNumber3;
                        }
                    } else if (this.weight == 1) {
                        this.targetNumber = this.random.nextInt(this.high75 - this.low65) + this.low65;
                        this.value = this.targetNumber;
                    } else if (this.weight == 2) {
                        this.targetNumber2 = this.random.nextInt(this.high65 - this.low55) + this.low55;
                        this.value = this.targetNumber2;
                    } else if (this.weight == 3) {
                        this.targetNumber3 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                        this.value = this.targetNumber3;
                    }
                } else if (this.weight == 1) {
                    this.targetNumber = this.random.nextInt(this.high65 - this.low55) + this.low55;
                    this.value = this.targetNumber;
                } else if (this.weight == 2) {
                    this.targetNumber2 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                    this.value = this.targetNumber2;
                } else if (this.weight == 3) {
                    this.targetNumber3 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                    this.value = this.targetNumber3;
                }
            } else if (this.weight == 1) {
                this.targetNumber = this.random.nextInt(this.high65 - this.low55) + this.low55;
                this.value = this.targetNumber;
            } else if (this.weight == 2) {
                this.targetNumber2 = this.random.nextInt(this.high55 - this.low45) + this.low45;
                this.value = this.targetNumber2;
            } else if (this.weight == 3) {
                this.targetNumber3 = this.random.nextInt(this.high45 - this.low35) + this.low35;
                this.value = this.targetNumber3;
            }
        } else if (this.weight == 1) {
            this.targetNumber = this.random.nextInt(this.high45 - this.low35) + this.low35;
            this.value = this.targetNumber;
        } else if (this.weight == 2) {
            this.targetNumber2 = this.random.nextInt(this.high45 - this.low35) + this.low35;
            this.value = this.targetNumber2;
        } else if (this.weight == 3) {
            this.targetNumber3 = this.random.nextInt(this.high35 - this.low20) + this.low20;
            this.value = this.targetNumber3;
        }
        this.state = 1;
        this.frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        this.machine = (ImageView) findViewById(R.id.machine);
        this.thumb = (TextView) findViewById(R.id.thumb);
        this.valueText = (TextView) findViewById(R.id.value);
        this.text = (TextView) findViewById(R.id.text);
        this.scaning_layout = (LinearLayout) findViewById(R.id.scanbar);
        this.resultLinear = (LinearLayout) findViewById(R.id.middile_linear_layout);
        this.check = (TextView) findViewById(R.id.check);
        this.exit = (TextView) findViewById(R.id.exit);
        // Emptied so that nothing shows until a counter thread posts its first count.
        this.valueText.setText("");
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        // The scan bar and result stay hidden but keep their layout space
        // until shown.
        this.scaning_layout.setVisibility(View.INVISIBLE);
        this.resultLinear.setVisibility(View.INVISIBLE);
        // The thumb is a tenth of the screen height in pixels.
        this.thumb.setHeight(height / 10);
        // Integer halves and quarters: on a 1920 px tall display the bar travels 960 - 480 = 480
        // px down.
        slideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (height / 2) - (height / 4));
        slideAnimation.setDuration(800L);
        slideAnimation.setFillAfter(true);
        // The bar sweeps down and back every 800 ms until clearAnimation.
        slideAnimation.setRepeatCount(Animation.INFINITE);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        this.check.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                // Setting state back to 1 before leaving changes what the press test sees if this
                // instance receives touches again.
                ScannerPage.this.state = 1;
                Intent check = new Intent(ScannerPage.this.getApplicationContext(), Activity_Select.class);
                // An existing Activity_Select is reused and activities above it are closed.
                check.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                check.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ScannerPage.this.startActivity(check);
            }
        });
        this.exit.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                ScannerPage.this.state = 1;
                Intent intent = new Intent(ScannerPage.this.getApplicationContext(), ExitActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ScannerPage.this.startActivity(intent);
            }
        });
        // Raises the shared counter one step per 100 ms until it reaches targetNumber3, posting
        // each count to valueText through handler; with a target of 0 the loop never runs.
        this.counterThread3 = new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                while (ScannerPage.this.counter < ScannerPage.this.targetNumber3) {
                    ScannerPage.this.counter++;
                    // The posted runnable reads counter when it runs, not when it is posted, so
                    // the number shown can already be the next step.
                    ScannerPage.this.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            ScannerPage.this.valueText.setText(String.valueOf(ScannerPage.this.counter));
                        }
                    });
                    try {
                        // At 100 ms a step, a reading of 40 reaches its end after about 4000 ms,
                        // which matches the countdown length value × 100.
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same loop for targetNumber2, which is drawn only for weight class 2.
        this.counterThread2 = new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                while (ScannerPage.this.counter < ScannerPage.this.targetNumber2) {
                    ScannerPage.this.counter++;
                    ScannerPage.this.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            ScannerPage.this.valueText.setText(String.valueOf(ScannerPage.this.counter));
                        }
                    });
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same loop for targetNumber, which is drawn only for weight class 1.
        this.counterThread1 = new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                while (ScannerPage.this.counter < ScannerPage.this.targetNumber) {
                    ScannerPage.this.counter++;
                    ScannerPage.this.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            ScannerPage.this.valueText.setText(String.valueOf(ScannerPage.this.counter));
                        }
                    });
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Press and release of the thumb drive the whole scan; returning true consumes
        // ACTION_DOWN, so the view goes on to receive the matching ACTION_UP.
        this.thumb.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent event) {
                // state moves to 2 so later presses skip this block; a Thread
                // can be started only once, and a second start() would throw.
                if (event.getAction() == MotionEvent.ACTION_DOWN && ScannerPage.this.state == 1) {
                    ScannerPage.this.state = 2;
                    // For example, value 40 gives a 4000 ms countdown, and value 0 gives one of
                    // zero length.
                    ScannerPage.this.scanDuration = ScannerPage.this.value * 100;
                    ScannerPage.this.scaning_layout.setVisibility(View.VISIBLE);
                    ScannerPage.this.scaning_layout.startAnimation(ScannerPage.slideAnimation);
                    // Releases and replaces the player created in onCreate.
                    ScannerPage.this.scaningPlay.release();
                    ScannerPage.this.scaningPlay = MediaPlayer.create(ScannerPage.this.getApplicationContext(), R.raw.buzz1);
                    ScannerPage.this.scaningPlay.start();
                    // Looping keeps the buzz going for the whole scan, until ScanCountdown or the
                    // release handler stops it.
                    ScannerPage.this.scaningPlay.setLooping(true);
                    try {
                        // start() returns the timer itself, so countDown holds the running
                        // ScanCountdown for the cancel calls on release and in onDestroy.
                        ScannerPage.this.countDown = new ScanCountdown(ScannerPage.this, ScannerPage.this.scanDuration).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // All three threads start, but only the one whose target is nonzero can
                    // advance counter, since counter never falls below 0.
                    ScannerPage.this.counterThread3.start();
                    ScannerPage.this.counterThread2.start();
                    ScannerPage.this.counterThread1.start();
                }
                // This runs on every release, whether or not a scan was started.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ScannerPage.this.scaningPlay.stop();
                    ScannerPage.this.scaning_layout.clearAnimation();
                    ScannerPage.this.scaning_layout.setVisibility(View.INVISIBLE);
                    // Released before the countdown finished: start the scan over
                    if (ScannerPage.this.INDICATE_KEEP_GOING == 1) {
                        // Cancelling keeps this ScanCountdown from firing onFinish on a finished
                        // screen; the new ScannerPage draws a fresh reading with both flags reset.
                        ScannerPage.this.countDown.cancel();
                        Intent intent = new Intent(ScannerPage.this.getApplicationContext(), ScannerPage.class);
                        ScannerPage.this.startActivity(intent);
                        ScannerPage.this.finish();
                    }
                    // Still 0 on any release before the countdown ends, so an early release both
                    // restarts the screen and sounds the buzzer.
                    if (ScannerPage.this.INDICATE_COMPLETE == 0) {
                        ScannerPage.this.buzzer = MediaPlayer.create(ScannerPage.this.getApplicationContext(), R.raw.buzzer);
                        ScannerPage.this.buzzer.start();
                        // Each early release gets its own player, and releasing it when playback
                        // completes frees it without keeping it in a field.
                        ScannerPage.this.buzzer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override // android.media.MediaPlayer.OnCompletionListener
                            public final void onCompletion(MediaPlayer player) {
                                player.release();
                            }
                        });
                    }
                }
                return true;
            }
        });
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // A scan left unfinished must not reach the released player.
        if (this.countDown != null) {
            this.countDown.cancel();
        }
        // Releases whichever player is current, either the one from onCreate or the replacement
        // from the press handler.
        this.scaningPlay.release();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; Activity_Select is then brought forward with
        // the same flags the check button uses.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Activity_Select.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
