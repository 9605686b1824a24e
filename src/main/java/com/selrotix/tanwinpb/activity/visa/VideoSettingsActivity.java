package com.selrotix.tanwinpb.activity.visa;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 视频设置: the resolution, bit rate and frame rate of the video interview, kept as JSON under
 * "video_setting" (VideoSettingModel), which VideoChatViewActivity reads when it sets up the call.
 */
public class VideoSettingsActivity extends HttpActivity {

    /**
     * The resolutions VideoChatViewActivity knows, each with its own video profile.
     */
    private static final String[] RESOLVINGS = {"640*480", "720*480", "1280*720"};
    /**
     * Bit rates in kbps and frame rates in frames a second.
     */
    private static final String[] BIT_RATES = {"500", "1000", "1500"};
    /**
     * Stored values are these bare strings, so a stored value missing from its array makes fill
     * check the first entry instead.
     */
    private static final String[] FRAMES = {"15", "24", "30"};

    private RadioGroup resolvingGroup;
    private RadioGroup bitRateGroup;
    private RadioGroup frameGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_settings;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("视频设置");

        VideoSettingModel model = read();
        resolvingGroup = (RadioGroup) findViewById(R.id.setting_resolving);
        bitRateGroup = (RadioGroup) findViewById(R.id.setting_bitrate);
        frameGroup = (RadioGroup) findViewById(R.id.setting_frame);
        // The unit is only appended to the label; the button's tag keeps the bare value that
        // save() writes.
        fill(resolvingGroup, RESOLVINGS, "", model.getResolving());
        fill(bitRateGroup, BIT_RATES, "kbps", model.getBitRate());
        fill(frameGroup, FRAMES, "fps", model.getFrame());

        findViewById(R.id.setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The stored settings; defaults when none are stored yet.
     */
    private VideoSettingModel read() {
        String json = (String) SharedPreferencesUtils.get(this, "video_setting", "");
        VideoSettingModel model = null;
        // An empty or missing key skips parsing. Gson returns null for a JSON null, so the check
        // below covers that case too.
        if (!TextUtils.isEmpty(json)) {
            model = new Gson().fromJson(json, VideoSettingModel.class);
        }
        return model != null ? model : new VideoSettingModel();
    }

    /**
     * One radio button per value, the stored one checked (the first when nothing is stored).
     */
    private void fill(RadioGroup group, String[] values, String unit, String checked) {
        int checkedIndex = 0;
        for (int i = 0; i < values.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids only need to differ inside one group.
            button.setId(i + 1);
            button.setText(values[i] + unit);
            // save() stores this tag, not the label text.
            button.setTag(values[i]);
            button.setTextColor(Color.parseColor("#333333"));
            group.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            if (values[i].equals(checked)) {
                checkedIndex = i;
            }
        }
        // Index 0 is used when nothing matches, so values must not be empty. Call once per group:
        // a second call would add a second set of buttons with ids 1..n again.
        group.check(group.getChildAt(checkedIndex).getId());
    }

    private String checkedValue(RadioGroup group) {
        View button = group.findViewById(group.getCheckedRadioButtonId());
        // With no button checked, an empty string is stored.
        return button != null ? (String) button.getTag() : "";
    }

    private void save() {
        VideoSettingModel model = new VideoSettingModel();
        model.setResolving(checkedValue(resolvingGroup));
        model.setBitRate(checkedValue(bitRateGroup));
        model.setFrame(checkedValue(frameGroup));
        // Replaces the whole stored model, so all three values are always written together.
        SharedPreferencesUtils.put(this, "video_setting", new Gson().toJson(model));
        showMsg("保存成功");
        finish();
    }
}
