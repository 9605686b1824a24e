package com.selrotix.tanwinpb.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.visa.VideolistModel;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

/**
 * The face-sign videos of a project, one row each with its cover; tapping a row plays the video in
 * the phone's video player.
 */
public class VideoFaceAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private final List<VideolistModel.videoitem> list;
    private final Context context;

    /**
     * @param list shown as it is, so the caller changes it and then calls notifyDataSetChanged
     */
    public VideoFaceAdapter(List<VideolistModel.videoitem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_video_face);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        final VideolistModel.videoitem item = list.get(position);
        // Titles follow list order, not anything in the item: the third row reads 面签视频3.
        holder.setText(R.id.video_face_title, "面签视频" + (position + 1));
        // An empty cover clears the image explicitly, because a recycled row would otherwise keep
        // the picture from the row it showed before.
        if (TextUtils.isEmpty(item.getSurfacePlotUrl())) {
            ((ImageView) holder.getView(R.id.video_face_cover)).setImageDrawable(null);
        } else {
            holder.setUrlImage(R.id.video_face_cover, item.getSurfacePlotUrl());
        }
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(item.getUrl());
            }
        });
    }

    private void play(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(context, "视频地址为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // startActivity throws ActivityNotFoundException when no app handles the intent; catching
        // it turns that case into a message.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有可以播放视频的应用");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
