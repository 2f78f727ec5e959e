/*
 * Shows a splash ad read from the "addata" intent extra, then moves on to MainActivity. Loading
 * the image with Glide starts a once-a-second countdown driven by Handler message 1. When the
 * countdown reaches zero, MainActivity opens. A failed image load skips the countdown. Tapping the
 * skip button or the image leaves early. Every exit path removes pending message 1, so a late tick
 * cannot open MainActivity a second time.
 */
package com.pribebex.intermodal.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.AdvBean;
import com.pribebex.intermodal.tools.BarUtils;
import com.pribebex.intermodal.tools.GlideUtils;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * 闪屏广告页
 */
public class AdActivity extends BaseActivity {

    private static final String TAG = "AdActivity";

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    private AdvBean addata;

    /**
     * The first tick comes one second after the image is ready, so time goes 2, 1, 0 and the
     * screen leaves about three seconds after the ad appears.
     */
    private int time = 3;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            btnJump.setText("跳过" + time + "s");
            // At zero, MainActivity opens and return skips the reschedule below, which ends the
            // countdown.
            if (time == 0) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                handler.removeMessages(1);
                finish();
                return;
            }
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        addata = (AdvBean) getIntent().getSerializableExtra("addata");
        // The countdown starts only in onResourceReady; if the image fails, onLoadFailed sends the
        // user on without waiting.
        Glide.with(this).load(addata.getData()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                MCUtils.TS("启动页广告图加载失败...");
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                // Returning false lets Glide continue its usual failure handling for img.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                handler.sendEmptyMessageDelayed(1, 1000);
                // Returning false lets Glide place the drawable into img itself.
                return false;
            }
        }).apply(GlideUtils.getInstance().getApply()).into(img);

        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                handler.removeMessages(1);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so it cannot start MainActivity after the activity is destroyed.
        handler.removeMessages(1);
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        // Type 0 opens the ad URL in a viewer on top of MainActivity; any other type passes
        // game_id to MainActivity instead. Both branches clear ticks and finish.
        if (addata.getType() == 0) {
            Intent intent = new Intent(AdActivity.this, MainActivity.class);
            startActivity(intent);
            try {
                // 打开广告链接
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(addata.getUrl()));
                startActivity(it);
            } catch (Exception e) {
                // A bad URL, or no app to handle it, is logged and shown as a toast; the activity
                // still finishes below.
                MCLog.e(TAG, e.toString());
                MCUtils.TS("跳转异常，请稍候再试");
            }
            handler.removeMessages(1);
            finish();
        } else {
            //带上游戏id跳转主页
            Intent intent = new Intent(AdActivity.this, MainActivity.class);
            intent.putExtra("game_id", addata.getGame_id());
            startActivity(intent);
            handler.removeMessages(1);
            finish();
        }
    }
}
