/*
 * Builds a right-hand filter panel whose sections (agent, salesman, area, status grid, bill time)
 * are shown or hidden by the codes in the given ConditionListBean. The constructor first parses a
 * bundled area JSON file into three nested name lists for a cascading options picker, then
 * inflates the layout and wires every control. Agent and salesman are picked in a shared
 * full-screen PopupWindow hosting one of two child layouts, whose callbacks write the chosen ids
 * back into string fields here. Area and time pickers fill their fields the same way, and the
 * status grid toggles check flags on the bean's own list. getFilterCondition later packs all these
 * fields into one FilterCondition, while the confirm and reset buttons either notify the
 * registered callback or clear every field and child layout.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.FiltrateListAdapter;
import com.selrotix.tanwinpb.bean.ConditionAgentListBean;
import com.selrotix.tanwinpb.bean.ConditionListBean;
import com.selrotix.tanwinpb.bean.FilterCondition;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.GetJsonDataUtil;
import com.selrotix.tanwinpb.utils.GridSpacingItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RightSideslipLay extends RelativeLayout {

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Content for the popup when picking an agent; built once and reused across openings so its
     * selection state persists until resetFilter.
     */
    private RightSideslipChildLay mDownMenu;
    /**
     * Content for the popup when picking a salesman; it is given the current agentUserId each time
     * it is opened.
     */
    private RightSideslipOtherChildLay mDownMenuOhter;
    private Context mCtx;
    private LinearLayout agent;
    private LinearLayout clerk;
    private LinearLayout area;
    private LinearLayout powerstate;
    private LinearLayout billtime;
    private ImageView arrow;
    private RecyclerView recycler_view;
    private LinearLayout agent_ll, clerk_ll, area_ll;
    private EditText agent_tv, clerk_tv, area_tv;
    private TextView area_title;
    /**
     * Single popup shared by both menus; dismissMenuPop nulls it, so the next open builds a fresh
     * one.
     */
    private PopupWindow mMenuPop;
    private EditText billtime_start, billtime_end;
    /**
     * Expanded state of the status grid, reapplied to the adapter after every item toggle so a
     * data refresh does not lose it.
     */
    private boolean isUnfold = false;
    /**
     * Selection ids kept as strings, with "" meaning no filter; getFilterCondition copies them as
     * they are.
     */
    private String agentUserId = "";
    private String salesmanId = "";
    private String areaId = "";
    /**
     * JSON array of checked status codes; recomputed from the bean in getFilterCondition, so this
     * starting value is never what gets returned.
     */
    private String statusList = "[]";
    private String startDate = "";
    private String endDate = "";
    private ConditionListBean bean;
    private FiltrateListAdapter filtrateListAdapter;

    private TextView powerstate_title;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Cascading picker data built in initJsonData: options2Items.get(p) lists the cities of
     * province p, options3Items.get(p).get(c) the areas of city c.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set once the area lists are built; the area row only opens the picker when this is true.
     */
    private boolean isLoaded = false;

    private JsonBean jsonBean;

    /**
     * domicile* hold the parsed JSON ids of the last area-picker choice; location* hold the
     * matching list indices.
     */
    private int domicileProvince, domicileCity, domicileArea;
    private int locationProvince, locationCity, locationArea;

    private onFramClickCallBack framClickCallBack;

    /**
     * The order matters: initJsonData builds the area lists and pvOptions, which inflateView's
     * area click handler relies on.
     */
    public RightSideslipLay(Context context, ConditionListBean bean) {
        super(context);
        mCtx = context;
        this.bean = bean;
        initJsonData();
        inflateView();
    }

    private void inflateView() {
        // Attaches the layout to this view, so the findViewById calls below search this panel's
        // children.
        inflate(getContext(), R.layout.include_right_sideslip_layout, this);

        if (mDownMenu == null) {
            mDownMenu = new RightSideslipChildLay(mCtx, "所属代理商");
        }

        if (mDownMenuOhter == null) {
            mDownMenuOhter = new RightSideslipOtherChildLay(mCtx, "所属业务员");
        }

        agent = (LinearLayout) findViewById(R.id.agent);
        agent_ll = (LinearLayout) findViewById(R.id.agent_ll);
        agent_tv = (EditText) findViewById(R.id.agent_tv);
        // The text fields are display-only: with focus and cursor off, taps reach the click
        // listeners instead of opening a keyboard.
        agent_tv.setCursorVisible(false);
        agent_tv.setFocusable(false);
        agent_tv.setFocusableInTouchMode(false);
        agent_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupWindow(mDownMenu);
            }
        });
        // The agent child reports the toggled item and whether to close the popup; a null item
        // leaves the agent fields untouched.
        mDownMenu.setOnMeanCallBack(new RightSideslipChildLay.onMeanCallBack() {
            @Override
            public void isDisMess(ConditionAgentListBean.ListBean listBean, boolean isDisMiss) {
                if (isDisMiss) {
                    dismissMenuPop();
                } else {
                    clerk_tv.setText("");
                    salesmanId = "";
                }
                if (listBean != null) {
                    if (listBean.isCheck()) {
                        agent_tv.setText(listBean.getAgentCompanyName());
                        // Ids are turned into strings by concatenation, so a numeric id 7 becomes
                        // "7".
                        agentUserId = listBean.getAgentUserId() + "";
                    } else {
                        agent_tv.setText("");
                        agentUserId = "";
                    }
                }
            }
        });

        clerk = (LinearLayout) findViewById(R.id.clerk);
        clerk_ll = (LinearLayout) findViewById(R.id.clerk_ll);
        clerk_tv = (EditText) findViewById(R.id.clerk_tv);
        clerk_tv.setCursorVisible(false);
        clerk_tv.setFocusable(false);
        clerk_tv.setFocusableInTouchMode(false);
        clerk_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A salesman can only be chosen after an agent, since the salesman menu needs
                // agentUserId; otherwise a toast is shown and no popup opens.
                if (!agentUserId.equals("")) {
                    getPopupWindow(mDownMenuOhter);
                    mDownMenuOhter.setAgentUserId(agentUserId);
                } else {
                    ToastUtils.showToast(mCtx, "请先选择所属代理商");
                }
            }
        });

        mDownMenuOhter.setOnMeanCallBack(new RightSideslipOtherChildLay.onMeanOtherCallBack() {
            @Override
            public void isDisMess(ConditionAgentListBean.ListBean listBean, boolean isDisMiss) {
                if (isDisMiss) {
                    dismissMenuPop();
                }
                if (listBean != null) {
                    if (listBean.isCheck()) {
                        clerk_tv.setText(listBean.getUserName());
                        salesmanId = listBean.getUserId() + "";
                    } else {
                        clerk_tv.setText("");
                        salesmanId = "";
                    }
                }
            }
        });

        area = (LinearLayout) findViewById(R.id.area);
        area_title = (TextView) findViewById(R.id.area_title);
        area_ll = (LinearLayout) findViewById(R.id.area_ll);
        area_tv = (EditText) findViewById(R.id.area_tv);
        area_tv.setCursorVisible(false);
        area_tv.setFocusable(false);
        area_tv.setFocusableInTouchMode(false);
        area_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoaded) {
                    //弹出选择器
                    pvOptions.show();
                }
            }
        });

        powerstate = (LinearLayout) findViewById(R.id.powerstate);
        powerstate_title = (TextView) findViewById(R.id.powerstate_title);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        arrow = (ImageView) findViewById(R.id.arrow);
        // Tapping the status title flips isUnfold and pushes it to the adapter; the arrow image
        // shows the state. filtrateListAdapter is only created when condition code 40 is present.
        powerstate_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUnfold) {
                    isUnfold = false;
                    filtrateListAdapter.setUnfold(isUnfold);
                    arrow.setImageResource(R.mipmap.uparrow);
                } else {
                    isUnfold = true;
                    filtrateListAdapter.setUnfold(isUnfold);
                    arrow.setImageResource(R.mipmap.downarrow);
                }
            }
        });

        billtime = (LinearLayout) findViewById(R.id.billtime);
        billtime_start = (EditText) findViewById(R.id.billtime_start);
        billtime_start.setCursorVisible(false);
        billtime_start.setFocusable(false);
        billtime_start.setFocusableInTouchMode(false);
        billtime_end = (EditText) findViewById(R.id.billtime_end);
        billtime_end.setCursorVisible(false);
        billtime_end.setFocusable(false);
        billtime_end.setFocusableInTouchMode(false);
        // The tapped field is passed to show, so the time callback gets it back as v and its
        // switch writes the date to that field.
        billtime_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                pvTime.show(billtime_start);
            }
        });
        billtime_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                pvTime.show(billtime_end);
            }
        });

        Button fram_ok_but = (Button) findViewById(R.id.fram_ok_but);
        fram_ok_but.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the registered callback with no null check, so setOnFramClickCallBack must
                // be called before the confirm button can be pressed.
                framClickCallBack.onDisMess();
            }
        });
        Button fram_reset_but = (Button) findViewById(R.id.fram_reset_but);
        fram_reset_but.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                agentUserId = "";
                salesmanId = "";
                areaId = "";
                // Being "" here does not matter for the result, because getFilterCondition
                // rebuilds statusList from the check flags, which this handler clears below.
                statusList = "";
                startDate = "";
                endDate = "";
                agent_tv.setText("");
                clerk_tv.setText("");
                area_title.setText("区域查询");
                area_tv.setText("");
                billtime_start.setText("");
                billtime_end.setText("");
                // Both child menus clear their own selections, so reopening a popup shows nothing
                // checked.
                mDownMenu.resetFilter();
                mDownMenuOhter.resetFilter();
                // Unchecks the bean's status items in place; this is the same list the adapter and
                // getFiltrateList read.
                List<ConditionListBean.ConditionStatusListBean> list = bean.getConditionStatusList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                if (filtrateListAdapter != null) {
                    filtrateListAdapter.setData(list);
                }
            }
        });
        // Runs after every view is found, since showContent and the time picker use the fields set
        // above.
        setUpList();
    }

    private void setUpList() {
        showContent();
        setTimePickerView();
    }

    private void setOptionsPickerView() {
        // The picker returns three indices; the handler turns them into names, then into ids from
        // jsonBean.
        pvOptions = new OptionsPickerBuilder(mCtx, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins province, city and area names with single spaces; the loops below split it
                // again on spaces to find each index.
                String location = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                // Scans every province without breaking, so with duplicate names the last match
                // wins; an unmatched name leaves the fields at their earlier values. Example:
                // options1 = 2 gives the name at index 2, so locationProvince becomes 2 and
                // domicileProvince is that province's id parsed as an integer.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(location.split(" ")[0])) {
                        locationProvince = i;
                        // Integer.valueOf throws NumberFormatException if a JSON id is not a plain
                        // integer.
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                    }
                }

                // City and area searches use locationProvince and locationCity found by the scans
                // above, so they must run in this order.
                for (int i = 0; i < options2Items.get(locationProvince).size(); i++) {
                    if (options2Items.get(locationProvince).get(i).equals(location.split(" ")[1])) {
                        locationCity = i;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                    }
                }

                for (int i = 0; i < options3Items.get(locationProvince).get(locationCity).size(); i++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(i).equals(location.split(" ")[2])) {
                        locationArea = i;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                    }
                }

                area_tv.setText(location);
                // Only the area id goes into the filter; the province and city ids are kept in
                // fields but not sent.
                areaId = domicileArea + "";

                // The title gets the chosen province name added in brackets after the base text;
                // reset restores the base text.
                area_title.setText("区域查询" + "（" + options1Items.get(options1) + "）");

            }
        }).setTitleText("选择查询区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0).build();

        // The three lists must stay index-aligned, as initJsonData builds them, or the picker and
        // the handler above will index out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    private void setTimePickerView() {
        pvTime = new TimePickerBuilder(mCtx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Minute-precision format; the same string is shown in the field and stored as the
                // filter date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Routes by the view passed to show; any other view id is ignored.
                switch (v.getId()) {
                    case R.id.billtime_start:
                        billtime_start.setText(sdf.format(date));
                        startDate = sdf.format(date);
                        break;
                    case R.id.billtime_end:
                        billtime_end.setText(sdf.format(date));
                        endDate = sdf.format(date);
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    private void showContent() {

        // Each section is shown only when its code is in the condition list: 10 agent, 20
        // salesman, 30 area, 40 status, 50 bill time.
        if (bean.getConditionList().contains(10)) {
            agent.setVisibility(VISIBLE);
        } else {
            agent.setVisibility(GONE);
        }

        if (bean.getConditionList().contains(20)) {
            clerk.setVisibility(VISIBLE);
        } else {
            clerk.setVisibility(GONE);
        }

        if (bean.getConditionList().contains(30)) {
            area.setVisibility(VISIBLE);
        } else {
            area.setVisibility(GONE);
        }

        // The status adapter and grid are created only here, so when 40 is absent
        // filtrateListAdapter stays null.
        if (bean.getConditionList().contains(40)) {

            powerstate.setVisibility(VISIBLE);
            filtrateListAdapter = new FiltrateListAdapter(mCtx);
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mCtx, 3);
            gridLayoutManager.setScrollEnabled(false);
            recycler_view.setLayoutManager(gridLayoutManager);
            // Decorations add up, so this method must run only once per RecyclerView or the
            // spacing doubles.
            recycler_view.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(mCtx, 8F), false));
            List<ConditionListBean.ConditionStatusListBean> list = bean.getConditionStatusList();
            filtrateListAdapter.setData(list);
            recycler_view.setAdapter(filtrateListAdapter);
            filtrateListAdapter.setOnItemClickListener(new FiltrateListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Flips the check flag on the bean's item itself, then re-sets the data and
                    // reapplies isUnfold so the grid redraws in its current expanded state.
                    bean.getConditionStatusList().get(position).setCheck(!bean.getConditionStatusList().get(position).isCheck());
                    filtrateListAdapter.setData(bean.getConditionStatusList());
                    filtrateListAdapter.setUnfold(isUnfold);
                }
            });
        } else {
            powerstate.setVisibility(GONE);
        }

        if (bean.getConditionList().contains(50)) {
            billtime.setVisibility(VISIBLE);
        } else {
            billtime.setVisibility(GONE);
        }
    }

    private void initJsonData() {
        // Reads the bundled area file through the app helper; the result must be valid JSON in the
        // JsonBean shape.
        String JsonData = new GetJsonDataUtil().getJson(mCtx, "tanwin_area.json");
        // Strips Windows line breaks from the text before parsing.
        JsonData = JsonData.replaceAll("\r\n", "");

        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);

        // Builds the three levels in parallel: for province i, the city names list and the
        // per-city area name lists are added at index i so picker indices line up.
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {
            // Concatenating "" turns a null name into the text "null" instead of a null entry.
            options1Items.add(jsonBean.getProvince().get(i).getName() + "");
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < jsonBean.getProvince().get(i).getCity().size(); j++) {
                options2Items_01.add(jsonBean.getProvince().get(i).getCity().get(j).getName());
                ArrayList<String> options3Items_02 = new ArrayList<>();
                for (int k = 0; k < jsonBean.getProvince().get(i).getCity().get(j).getArea().size(); k++) {
                    options3Items_02.add(jsonBean.getProvince().get(i).getCity().get(j).getArea().get(k).getName());
                }
                options3Items_01.add(options3Items_02);
            }
            options3Items.add(options3Items_01);
            options2Items.add(options2Items_01);
        }

        // Marks the data ready and builds the picker, which needs the lists filled first.
        isLoaded = true;
        setOptionsPickerView();
    }

    private void getPopupWindow(FrameLayout downMenu) {
        initPopuptWindow(downMenu);
    }

    /**
     * Reuses the popup if it exists, swapping in the given menu as content each time; the
     * full-screen size makes it cover the panel.
     */
    protected void initPopuptWindow(FrameLayout Menu) {
        if (mMenuPop == null) {
            mMenuPop = new PopupWindow(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mMenuPop.setContentView(Menu);// 设置pop窗口的自定义布局
        // Gives the popup a background so that, being focusable, it can be closed by an outside
        // touch or the back key.
        mMenuPop.setBackgroundDrawable(new BitmapDrawable());
        mMenuPop.setAnimationStyle(R.style.popupWindowAnimRight);
        mMenuPop.setFocusable(true);
        // Anchored to this panel's window at the top; focusable so it takes input until dismissed.
        mMenuPop.showAtLocation(this, Gravity.TOP, -1, -1);
    }

    private void dismissMenuPop() {
        if (mMenuPop != null) {
            // Nulls the reference after dismissing so the next open makes a new PopupWindow; the
            // child menus are kept and can be attached again.
            mMenuPop.dismiss();
            mMenuPop = null;
        }
    }

    /**
     * Notified when the confirm button is pressed; the host decides what to do, for example read
     * getFilterCondition.
     */
    public interface onFramClickCallBack {
        void onDisMess();
    }

    /**
     * Refreshes statusList from the current check flags before copying; every other field is
     * passed as stored, with "" for anything not chosen.
     */
    public FilterCondition getFilterCondition() {

        statusList = getFiltrateList();

        FilterCondition filterCondition = new FilterCondition();
        filterCondition.setAgentUserId(agentUserId);
        filterCondition.setSalesmanId(salesmanId);
        filterCondition.setAreaId(areaId);
        filterCondition.setStatusList(statusList);
        filterCondition.setStartDate(startDate);
        filterCondition.setEndDate(endDate);
        return filterCondition;
    }

    /**
     * Collects projectStatus of each checked item in list order and serializes it with Gson.
     * Example: items with statuses 1, 2, 3 where 1 and 3 are checked give "[1,3]"; none checked
     * gives "[]".
     */
    private String getFiltrateList() {
        List<ConditionListBean.ConditionStatusListBean> list = bean.getConditionStatusList();
        List<Integer> listJson = new ArrayList<>();
        for (ConditionListBean.ConditionStatusListBean supply : list) {
            if (supply.isCheck()) {
                listJson.add(supply.getProjectStatus());
            }
        }
        Gson gson = new Gson();
        String statusList = gson.toJson(listJson);
        return statusList;
    }

    public void setOnFramClickCallBack(onFramClickCallBack framClickCallBack) {
        this.framClickCallBack = framClickCallBack;
    }
}
