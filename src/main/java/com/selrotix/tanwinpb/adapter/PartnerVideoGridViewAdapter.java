/*
 * Shows video entries in videogrid_item cells. For each entry, the first image view loads the
 * video URL as a thumbnail, the second shows a play icon, the text view shows the duration, and
 * the add area is hidden. The duration is read with MediaMetadataRetriever during binding and
 * formatted by stringForTime. Taps on the thumbnail and on the third image view reach the click
 * and delete listeners with the cell position. setData swaps the list either with a full refresh
 * or with a removal animation at a given position.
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

public class PartnerVideoGridViewAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<String> mList;

    private ClickListener clickListener;
    private DeleteVideoListener deleteVideoListener;


    public PartnerVideoGridViewAdapter() {
    }

    public void setData(ArrayList<String> mPicList) {
        this.mList = mPicList;
        notifyDataSetChanged();
    }

    /**
     * Clears the old list in place before swapping, which also empties the caller's old list; a
     * caller that passes the same list back keeps it. Then it animates the removal at position
     * and rebinds from there.
     */
    public void setData(ArrayList<String> mPicList, int position) {
        if (mList != null && mList != mPicList && mList.size() > 0) {
            mList.clear();
        }
        this.mList = mPicList;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mPicList.size());
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.videogrid_item);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {

        ImageView iv1 = (ImageView) holder.getView(R.id.pic_iv1);
        ImageView iv2 = (ImageView) holder.getView(R.id.pic_iv2);
        ImageView iv3 = (ImageView) holder.getView(R.id.pic_iv3);
        TextView iv4 = (TextView) holder.getView(R.id.pic_iv4);
        LinearLayout pic_ll = (LinearLayout) holder.getView(R.id.pic_ll);
        // Neither listener is null-checked, so both must be set before a cell can be tapped.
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

        // Any exception here is swallowed, which leaves the cell as the layout or a recycled bind
        // left it.
        try {
            // getItemCount never exceeds the list size, so this check holds for every row that is
            // shown.
            if (position < mList.size()) {
                String url = mList.get(position);
                holder.setUrlImage(R.id.pic_iv1, url);
                iv2.setImageResource(R.mipmap.playvideo);
                iv4.setText(getVideoImage(url));
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.VISIBLE);
                pic_ll.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns the duration text for url, or null when the source cannot be opened or the duration
     * does not parse as an int. The retriever is released once it exists, and a failure during
     * release is ignored.
     */
    public String getVideoImage(String url) {
        String s = null;
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            media.setDataSource(url);
            String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取视频时长
            s = stringForTime(Integer.parseInt(time));
        } catch (Exception e) {

        } finally {
            if (media != null) {
                try {
                    media.release();
                } catch (Exception e) {

                }
            }
        }
        return s;
    }

    @Override
    public int getItemCount() {
        // For any size the result is the list size, or zero when the list is null.
        int i = mList == null ? 0 : mList.size();
        return i > 4 ? mList.size() : i;
    }


    public void setDeleteVideoListener(DeleteVideoListener deleteVideoListener) {
        this.deleteVideoListener = deleteVideoListener;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    /**
     * Example: 75000 ms is 75 seconds, that is 1 minute 15 seconds with no hours, so it gives
     * "01:15"; 3725000 ms gives 1 hour, 2 minutes and 5 seconds, so "1:02:05".
     */
    public String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours,
                minutes, seconds).toString() : mFormatter.format(
                "%02d:%02d", minutes, seconds).toString();
    }

    public interface DeleteVideoListener {
        void deleteVideo(int position);
    }

    public interface ClickListener {
        void clickVideo(int position);
    }
}
