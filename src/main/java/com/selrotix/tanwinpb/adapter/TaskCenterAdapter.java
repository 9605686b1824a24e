/*
 * Shows the task-center list: one row per task, with owner and phone, status, address, optional
 * credit and survey reasons, a nested list of stages and up to two action buttons. Fold state for
 * each row lives in isNeedOpens, which is shared with the inner ItemProAdapter. A tap on a stage's
 * open button flips that state and asks this adapter to rebind the row. The rebind builds a fresh
 * inner adapter that reads the new state. Button and row taps go to OnTaskCenterItemClickListener
 * with a label or project id plus the row position.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.tanwinpb.Base.Config;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterAdapter extends RecyclerView.Adapter<TaskCenterAdapter.ItemHolder> {

    /**
     * Holds the caller's list itself, with no copy made. It stays null until addData, and while
     * null getItemCount reports zero rows.
     */
    private List<TaskCenterBean.ListBean> beans;
    /**
     * One flag per row position, true meaning all stages are shown. The list grows on demand in
     * onBindViewHolder, so it can be shorter than beans.
     */
    private List<Boolean> isNeedOpens = new ArrayList<>();
    private Context context;
    private TaskCenterAdapter.OnTaskCenterItemClickListener onTaskCenterItemClickListener;
    private String type;

    public TaskCenterAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setOnTaskCenterItemClickListener(TaskCenterAdapter.OnTaskCenterItemClickListener onTaskCenterItemClickListener) {
        this.onTaskCenterItemClickListener = onTaskCenterItemClickListener;
    }

    /**
     * Clearing the flags puts every row back to folded for the new list, because old positions no
     * longer match.
     */
    public void addData(List<TaskCenterBean.ListBean> beans) {
        this.beans = beans;
        isNeedOpens.clear();
    }

    @Override
    public TaskCenterAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_center, parent, false);
        return new TaskCenterAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskCenterAdapter.ItemHolder holder, int position) {
        TaskCenterBean.ListBean bean = beans.get(position);
        // Owner name and phone are joined with a hyphen, as in "name-phone".
        holder.nameTv.setText(bean.getOwnerName() + "-" + bean.getOwnerPhone());
        holder.statusTv.setText(bean.getStatusName());
        holder.contentTv.setText(bean.getAddress());
        holder.creditReason.setText(bean.getCreditReason());
        // TextUtils.isEmpty counts null as empty, so a missing reason hides the line. Visibility
        // is set on every bind so a reused holder does not keep the previous row's state.
        holder.creditReason.setVisibility(TextUtils.isEmpty(bean.getCreditReason()) ? View.GONE : View.VISIBLE);
        holder.surveyReason.setText(bean.getSurveyReason());
        holder.surveyReason.setVisibility(TextUtils.isEmpty(bean.getSurveyReason()) ? View.GONE : View.VISIBLE);
        // The stages: folded to the first one until its open button is tapped.
        while (isNeedOpens.size() <= position) {
            // Pads with false up to and including this position. For example, an empty list bound
            // at position 2 gets three entries, for indices 0 to 2, so the get below cannot go out
            // of range.
            isNeedOpens.add(false);
        }
        // A new inner adapter is made on every bind. It gets this adapter so that its open button
        // can ask for this row to be rebound.
        ItemProAdapter proAdapter = new ItemProAdapter(this);
        // This copies the current flag once. The inner adapter sees a change only after the row is
        // rebound and a new adapter is built.
        proAdapter.isNeedOpen = isNeedOpens.get(position);
        // groupPos tells the inner adapter which row's stage list to read from beans.
        proAdapter.groupPos = position;
        // A LinearLayoutManager with no orientation given lays the stages out vertically.
        holder.proRv.setLayoutManager(new LinearLayoutManager(context));
        holder.proRv.setAdapter(proAdapter);
        // The last button goes on the right, a second-last one on the left; labels come from the
        // codes, and the activity picks the action by label.
        List<Integer> buttons = bean.getButtons() == null ? new ArrayList<Integer>() : bean.getButtons();
        // The whole button bar is hidden when there are no buttons. With exactly one button, only
        // the right one shows.
        holder.buttonRl.setVisibility(buttons.isEmpty() ? View.GONE : View.VISIBLE);
        holder.buttonLeftTv.setVisibility(buttons.size() > 1 ? View.VISIBLE : View.GONE);
        if (!buttons.isEmpty()) {
            // Each code is used as an index into Config.TASK_CENTER_BUTTONS, so it must fall
            // inside that array. For example, buttons [2, 5] give the right label
            // TASK_CENTER_BUTTONS[5] and the left label TASK_CENTER_BUTTONS[2].
            holder.buttonRightTv.setText(Config.TASK_CENTER_BUTTONS[buttons.get(buttons.size() - 1)]);
        }
        if (buttons.size() > 1) {
            holder.buttonLeftTv.setText(Config.TASK_CENTER_BUTTONS[buttons.get(buttons.size() - 2)]);
        }
        // The listener gets the label text shown on the button, not the code, along with the row
        // position. Taps call it directly, so it must be set before the rows can be tapped.
        holder.buttonLeftTv.setOnClickListener(v -> onTaskCenterItemClickListener.onButtonClick(holder.buttonLeftTv.getText().toString(), position));
        holder.buttonRightTv.setOnClickListener(v -> onTaskCenterItemClickListener.onButtonClick(holder.buttonRightTv.getText().toString(), position));
        // A tap on the row body sends the project id, as a string, together with the position.
        holder.ll.setOnClickListener(v -> onTaskCenterItemClickListener.onItemclick(String.valueOf(bean.getProjectId()), position));
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor through the generated
     * ItemHolder ViewBinder. Each id must exist in item_task_center.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_center_pro_rv)
        RecyclerView proRv;//项目
        @BindView(R.id.task_center_name_tv)
        TextView nameTv;//名字
        @BindView(R.id.task_center_status_iv)
        ImageView statusIv;//状态图片
        @BindView(R.id.task_center_status_tv)
        TextView statusTv;//状态tv
        @BindView(R.id.task_center_content_tv)
        TextView contentTv;//父级内容
        @BindView(R.id.item_task_center_button_left_tv)
        TextView buttonLeftTv;
        @BindView(R.id.item_task_center_button_right_tv)
        TextView buttonRightTv;
        @BindView(R.id.item_task_center_button_rl)
        RelativeLayout buttonRl;
        @BindView(R.id.item_task_center_ll)
        LinearLayout ll;
        @BindView(R.id.creditReason)
        TextView creditReason;  //授信原因
        @BindView(R.id.surveyReason)
        TextView surveyReason;  //调查原因

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses it.
            ButterKnife.bind(this, itemView);
        }
    }

    //接口回调
    public interface OnTaskCenterItemClickListener {
        /**
         * id receives a project id from a row tap and type receives the row position.
         */
        void onItemclick(String id, int type);

        /**
         * id receives the tapped button's label and type receives the row position.
         */
        void onButtonClick(String id, int type);
    }

    /**
     * This is a non-static inner class, so it reads the outer beans, isNeedOpens and context
     * directly. It lists the stages of a single row.
     */
    class ItemProAdapter extends RecyclerView.Adapter<ItemProAdapter.ProItemHolder> {

        /**
         * Copied from isNeedOpens when the adapter is created, and fixed for this instance's life.
         */
        private boolean isNeedOpen;//展开状态
        private int groupPos;//位置
        /**
         * This is the outer adapter instance, kept for notifyItemChanged.
         */
        private TaskCenterAdapter taskCenterAdapter;

        public ItemProAdapter(TaskCenterAdapter taskCenterAdapter) {
            this.taskCenterAdapter = taskCenterAdapter;
        }

        @Override
        public ProItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the outer adapter's context.
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_center_pro, parent, false);
            return new ProItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProItemHolder holder, int position) {
            // Picks the stage at this position from the list of the row at groupPos.
            TaskCenterBean.ListBean.ProListBean bean = beans.get(groupPos).getProList().get(position);
            setImage(holder.iv, bean.getType(), bean.getStatusType());
            holder.tv.setText(bean.getInfo());
            // Only the first stage carries the button that opens or folds the row's stages.
            holder.openIb.setVisibility(position == 0 && beans.get(groupPos).getProList().size() > 1 ? View.VISIBLE : View.INVISIBLE);
            holder.openIb.setOnClickListener(v -> {
                // Writes the inverse of this adapter's copied flag into the shared list. For
                // example, with row 3 folded, isNeedOpens[3] becomes true and notifyItemChanged(3)
                // rebinds row 3 with a new, open inner adapter.
                isNeedOpens.set(groupPos, !isNeedOpen);
                taskCenterAdapter.notifyItemChanged(groupPos);
            });
        }

        @Override
        public int getItemCount() {
            // A row whose stage list is null shows no stages and no open button.
            List<TaskCenterBean.ListBean.ProListBean> proList = beans.get(groupPos).getProList();
            if (proList == null) {
                return 0;
            }
            // When folded, at most one stage shows: four stages give 1, none gives 0. When open,
            // all four show.
            return isNeedOpen ? proList.size() : Math.min(1, proList.size());
        }

        /**
         * These fields are filled by ButterKnife.bind through the generated ProItemHolder
         * ViewBinder. Each id must exist in item_task_center_pro.
         */
        class ProItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_task_center_pro_ll)
            LinearLayout proLl;
            @BindView(R.id.item_task_center_pro_open_ib)
            ImageButton openIb;
            @BindView(R.id.item_task_center_pro_iv)
            ImageView iv;
            @BindView(R.id.item_task_center_pro_tv)
            TextView tv;


            public ProItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        //type 选颜色（1灰、2黄、3绿、4红），statusType 选该颜色下的图标 1-10
        private void setImage(ImageView iv, int type, int statusType) {
            // A type or statusType outside the listed cases sets no image, so the view keeps
            // whatever image it last had.
            switch (type) {
                case 1:
                    switch (statusType) {
                        case 1:
                            iv.setImageResource(R.mipmap.gary_1);
                            break;
                        case 2:
                            iv.setImageResource(R.mipmap.gary_2);
                            break;
                        case 3:
                            iv.setImageResource(R.mipmap.gary_3);
                            break;
                        case 4:
                            iv.setImageResource(R.mipmap.gary_4);
                            break;
                        case 5:
                            iv.setImageResource(R.mipmap.gary_5);
                            break;
                        case 6:
                            iv.setImageResource(R.mipmap.gary_6);
                            break;
                        case 7:
                            iv.setImageResource(R.mipmap.gary_7);
                            break;
                        case 8:
                            iv.setImageResource(R.mipmap.gary_8);
                            break;
                        case 9:
                            iv.setImageResource(R.mipmap.gary_9);
                            break;
                        case 10:
                            iv.setImageResource(R.mipmap.gary_10);
                            break;
                    }
                    break;
                case 2:
                    switch (statusType) {
                        case 1:
                            iv.setImageResource(R.mipmap.yellow_1);
                            break;
                        case 2:
                            iv.setImageResource(R.mipmap.yellow_2);
                            break;
                        case 3:
                            iv.setImageResource(R.mipmap.yellow_3);
                            break;
                        case 4:
                            iv.setImageResource(R.mipmap.yellow_4);
                            break;
                        case 5:
                            iv.setImageResource(R.mipmap.yellow_5);
                            break;
                        case 6:
                            iv.setImageResource(R.mipmap.yellow_6);
                            break;
                        case 7:
                            iv.setImageResource(R.mipmap.yellow_7);
                            break;
                        case 8:
                            iv.setImageResource(R.mipmap.yellow_8);
                            break;
                        case 9:
                            iv.setImageResource(R.mipmap.yellow_9);
                            break;
                        case 10:
                            iv.setImageResource(R.mipmap.yellow_10);
                            break;
                    }
                    break;
                case 3:
                    switch (statusType) {
                        case 1:
                            iv.setImageResource(R.mipmap.green_1);
                            break;
                        case 2:
                            iv.setImageResource(R.mipmap.green_2);
                            break;
                        case 3:
                            iv.setImageResource(R.mipmap.green_3);
                            break;
                        case 4:
                            iv.setImageResource(R.mipmap.green_4);
                            break;
                        case 5:
                            iv.setImageResource(R.mipmap.green_5);
                            break;
                        case 6:
                            iv.setImageResource(R.mipmap.green_6);
                            break;
                        case 7:
                            iv.setImageResource(R.mipmap.green_7);
                            break;
                        case 8:
                            iv.setImageResource(R.mipmap.green_8);
                            break;
                        case 9:
                            iv.setImageResource(R.mipmap.green_9);
                            break;
                        case 10:
                            iv.setImageResource(R.mipmap.green_10);
                            break;
                    }
                    break;
                case 4:
                    switch (statusType) {
                        case 1:
                            iv.setImageResource(R.mipmap.red_1);
                            break;
                        case 2:
                            iv.setImageResource(R.mipmap.red_2);
                            break;
                        case 3:
                            iv.setImageResource(R.mipmap.red_3);
                            break;
                        case 4:
                            iv.setImageResource(R.mipmap.red_4);
                            break;
                        case 5:
                            iv.setImageResource(R.mipmap.red_5);
                            break;
                        case 6:
                            iv.setImageResource(R.mipmap.red_6);
                            break;
                        case 7:
                            iv.setImageResource(R.mipmap.red_7);
                            break;
                        case 8:
                            iv.setImageResource(R.mipmap.red_8);
                            break;
                        case 9:
                            iv.setImageResource(R.mipmap.red_9);
                            break;
                        case 10:
                            iv.setImageResource(R.mipmap.red_10);
                            break;
                    }
                    break;
            }
        }
    }
}
