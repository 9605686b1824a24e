/*
 * Shows a grid of video cells from a list of URL strings, plus a trailing "add video" cell while
 * the list is short. Each video cell gets a thumbnail, a play overlay, a delete button and a
 * duration label, which is read from the media's metadata while the cell is bound. Taps on the
 * thumbnail and on the delete button pass the bound position to ClickListener and
 * DeleteVideoListener, which must be set before the first tap.
 */
package com.selrotix.tanwinpb.adapter;

import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class VideoGridViewAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Stays null until setData is called; until then getItemCount reports a single add cell.
     */
    private List<String> mList;//上传的url
    private DeleteVideoListener deleteVideoListener;

    private ClickListener clickListener;

    public interface DeleteVideoListener {
        void deleteVideo(int position);
        //删除视频回调
    }

    public void setData(ArrayList<String> mPicList) {
        this.mList = mPicList;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<String> mPicList, int position) {
        this.mList = mPicList;
        // Rebinding from the removed position to the end refreshes the positions that the click
        // listeners in the following cells captured.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mPicList.size());
    }


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.videogrid_item);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        final ImageView iv1 = (ImageView) holder.getView(R.id.pic_iv1);
        final ImageView iv2 = (ImageView) holder.getView(R.id.pic_iv2);
        final ImageView iv3 = (ImageView) holder.getView(R.id.pic_iv3);
        final TextView iv4 = (TextView) holder.getView(R.id.pic_iv4);
        LinearLayout pic_ll = (LinearLayout) holder.getView(R.id.pic_ll);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickVideo(position);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideoListener.deleteVideo(position);

            }
        });
        try {
            // Positions past the last URL form the add cell: with two URLs, position 2 takes the
            // else branch and shows the add_video icon with the overlays hidden.
            if (position < mList.size()) {
                String url = mList.get(position);
                holder.setUrlImage(R.id.pic_iv1, url);
                iv2.setImageResource(R.mipmap.playvideo);
                iv4.setText(getVideoImage(url));
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.VISIBLE);
                pic_ll.setVisibility(View.GONE);
            } else {
                iv1.setImageResource(R.mipmap.add_video);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                pic_ll.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }
    /**
     * Reads the duration in milliseconds from the metadata and formats it with stringForTime. It
     * returns null when the source can't be opened or the duration isn't a number. The retriever
     * is released in finally on every path.
     */
    public String getVideoImage(String url) {
        String s=null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            String  time=media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            s=stringForTime(Integer.parseInt(time));
        } catch (Exception e){

        } finally {
            try {
                media.release();
            } catch (Exception e) {
            }
        }
        return s;
    }

    @Override
    public int getItemCount() {
        // Counts one extra slot for the add cell. Once that exceeds 3, the count falls back to the
        // list size: 2 URLs give 3 cells ending in the add cell, and 3 URLs give 3 video cells
        // with no add cell.
        int i;
        if (mList == null) {
            i = 1;
        } else {
            i = mList.size() + 1;
        }
        return (i > 3) ? mList.size() : i;
    }

    public void setDeleteVideoListener(DeleteVideoListener deleteVideoListener) {
        this.deleteVideoListener = deleteVideoListener;
        notifyDataSetChanged();

    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();

    }
    public interface ClickListener {
        void clickVideo(int position);
        //点击视频回调
    }
    /**
     * Drops the part below a second. For example, 3,725,000 ms gives 3725 s, shown as 1:02:05, and
     * 65,000 ms has no hours, so it shows as 01:05.
     */
    public String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds =timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

}
