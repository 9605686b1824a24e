/*
 * Shows a project's video signing records in a list, with buttons that open the video chat screen
 * and a title icon that opens the video settings screen. initView reads the project id, wires the
 * buttons and attaches the adapter to the videos list. getVideo fetches the records for that id,
 * refills videos in place, refreshes the adapter and shows lin1 only when there is at least one
 * record. getVideo uses projectId, videos, adapter and lin1, which initView sets up, so it must
 * run after initView.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.VideoFaceAdapter;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频面签记录
 */
public class FaceRecordActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.record_recyclerview)
    RecyclerView recordRecyclerview;
    VideoFaceAdapter adapter;
    List<VideolistModel.videoitem> videos;
    /**
     * Defaults to an empty string and is replaced only by a non-empty extra, so the request and
     * the chat intents never get null.
     */
    String projectId="";
    @BindView(R.id.btn_tovideo1)
    Button btnTovideo1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.btn_tovideo)
    Button btnTovideo;
    @BindView(R.id.lin2)
    LinearLayout lin2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_record;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("视频面签");
        titleLayout.setCompleteImage(R.mipmap.video_set3);
        // A missing extra and an empty extra both leave the empty default in place.
        if (getIntent().getStringExtra("projectId")!=null&&!"".equals(getIntent().getStringExtra("projectId"))){
            projectId=getIntent().getStringExtra("projectId");
        }
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(FaceRecordActivity.this, VideoSettingsActivity.class));
            }
        });
        btnTovideo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons open the same chat screen with the same projectId.
                startActivity(new Intent(FaceRecordActivity.this, VideoChatViewActivity.class).putExtra("projectId", projectId));
            }
        });
        btnTovideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FaceRecordActivity.this, VideoChatViewActivity.class).putExtra("projectId", projectId));
            }
        });
        // getVideo refills this same list object rather than replacing it, and then calls
        // notifyDataSetChanged.
        videos = new ArrayList<>();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(FaceRecordActivity.this);
        recordRecyclerview.setLayoutManager(layoutmanager);
        adapter=new VideoFaceAdapter(videos,this);
        recordRecyclerview.setAdapter(adapter);
    }

    /**
     * 获取视频 列表
     */
    public void getVideo() {
        HttpManager.getInstance().getVideoList(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VideolistModel>() {
                    @Override
                    public void onNext(VideolistModel result) {
                        // A null record list leaves the earlier records and lin1's visibility
                        // unchanged.
                        if (result.getVideoList()!=null){
                            if (videos.size()>0){
                                videos.clear();
                            }
                            for (int i=0;i<result.getVideoList().size();i++){
                                videos.add(result.getVideoList().get(i));

                            }
                            adapter.notifyDataSetChanged();
                            // Only lin1 responds to the result; lin2 keeps the visibility it has
                            // in the layout.
                            if (videos.size()>0){
                                lin1.setVisibility(View.VISIBLE);
                            }else {
                                lin1.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, this, FaceRecordActivity.this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
