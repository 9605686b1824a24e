package com.selrotix.tanwinpb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolder;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.EditTextWithDel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared helpers the screens call: input checks, the area list in assets, the bottom list
 * dialog, the screen stack and the holder pager.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void inputChecksAcceptRealValuesAndRejectOthers() {
        assertEquals("正确", AppUtil.IDCardValidate("330106199003071236"));
        assertEquals("正确", AppUtil.IDCardValidate("11010519491231002x"));
        assertNotEquals("正确", AppUtil.IDCardValidate("330106199003071235"));
        assertNotEquals("正确", AppUtil.IDCardValidate("330106199002301236"));
        assertTrue(AppUtil.isBankNumber("6222020200112233446"));
        assertFalse(AppUtil.isBankNumber("6222020200112233445"));
        assertTrue(AppUtil.validatePhone("13900000001"));
        assertFalse(AppUtil.validatePhone("12900000001"));
        assertTrue(AppUtil.validPhoneNum("2", "0571-88886666"));
        assertFalse(AppUtil.validPhoneNum("1", "0571-88886666"));
        assertTrue(AppUtil.isEmail("wang@example.com"));
        assertFalse(AppUtil.isEmail("wang@example"));
    }

    @Test
    public void areaListCodesNestUnderTheirParents() {
        Context context = RuntimeEnvironment.getApplication();
        String json = new GetJsonDataUtil().getJson(context, "tanwin_area.json");
        assertEquals(json.replaceAll("\\s", ""), JsonFileReader.getJson(context, "tanwin_area.json").replaceAll("\\s", ""));
        JsonBean bean = new Gson().fromJson(json, JsonBean.class);
        boolean hangzhou = false;
        for (JsonBean.ProvinceBean province : bean.getProvince()) {
            for (JsonBean.CityBean city : province.getCity()) {
                assertTrue(city.getId().startsWith(province.getId().substring(0, 2)));
                for (JsonBean.AreaBean area : city.getArea()) {
                    assertTrue(area.getId().startsWith(city.getId().substring(0, 4)));
                    hangzhou |= "浙江省".equals(province.getName()) && "杭州".equals(city.getName())
                            && "西湖区".equals(area.getName()) && "330106".equals(area.getId());
                }
            }
        }
        assertTrue(hangzhou);
    }

    @Test
    public void bottomPopDialogHandsTheChosenRowToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomPopBean bean = new BottomPopBean();
        bean.setTitle("请选择");
        bean.setBottomText("取消");
        List<BottomPopBean.BottomPopbodyBean> rows = new ArrayList<>();
        for (String text : Arrays.asList("拍照", "相册")) {
            BottomPopBean.BottomPopbodyBean row = new BottomPopBean.BottomPopbodyBean();
            row.setKey(rows.size() + 1);
            row.setValue(text);
            rows.add(row);
        }
        bean.setBody(rows);
        final String[] chosen = new String[1];
        BottomPopDialog dialog = BottomPopDialog.newInstance(new BottomPopDialog.ButtomDialogListener() {
            @Override
            public void onClick(int position, int key, String value, int tag) {
                chosen[0] = position + "/" + key + "/" + value + "/" + tag;
            }
        }, bean, 11);
        dialog.show(activity.getFragmentManager(), "11");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup body = (ViewGroup) dialog.getView().findViewById(R.id.bottom_pop_body);
        assertEquals(2, body.getChildCount());
        body.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2/相册/11", chosen[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void appManagerFinishesTrackedScreensByClass() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, AppManager.currentActivity());
        AppManager.finishActivity(Activity.class);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void commonViewPagerBindsEachPageFromItsHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonViewPager<String> pager = new CommonViewPager<>(activity);
        activity.setContentView(pager);
        final List<String> bound = new ArrayList<>();
        pager.setPages(Arrays.asList("甲", "乙"), () -> new ViewPagerHolder<String>() {
            private TextView text;

            @Override
            public View createView(Context c) {
                return text = new TextView(c);
            }

            @Override
            public void onBind(Context c, int position, String data) {
                text.setText(data);
                bound.add(position + data);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bound.contains("0甲"));
        assertTrue(bound.contains("1乙"));
    }

    @Test
    public void editTextWithDelClearsOnATapOnItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditTextWithDel edit = new EditTextWithDel(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        edit.setText("王工");
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, edit.getWidth() - edit.getPaddingRight() - 1, 5, 0);
        edit.onTouchEvent(up);
        assertEquals("", edit.getText().toString());
    }
}
