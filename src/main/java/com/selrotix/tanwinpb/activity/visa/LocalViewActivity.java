/*
 * initView wires the record and submit buttons, asks for camera and microphone permission when
 * either is missing, and requests the rule. The SurfaceView callback opens the camera, which feeds
 * the preview and, once unlocked, the MediaRecorder. The state lives in recording, recorder,
 * camera and videoFile, and a Handler posts a one-second tick that walks the questions through
 * showQuestion. stopRecording is the common exit for the button, the tick, onPause and
 * surfaceDestroyed, and it does nothing but cancel the tick when no take runs. Submit uploads the
 * files first and calls updateVideo with the returned URLs, finishing only after that second call
 * answers.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自助面签: when no agent takes the video interview, the customer records it alone here. The
 * screen reads the project's rule (getRule), shows its questions one at a time for their time
 * while the front camera records, and uploads the video with a cover picture (updateVideo), after
 * which it is among the project's face-sign records. Times in the rule are milliseconds.
 */
public class LocalViewActivity extends HttpActivity implements SurfaceHolder.Callback {

    private static final String LOG_TAG = LocalViewActivity.class.getSimpleName();
    /**
     * Matched in onRequestPermissionsResult so that answers to other requests are ignored.
     */
    private static final int PERMISSION_REQ_ID = 31;

    private TextView questionTv;
    private TextView timeTv;
    private TextView recordTv;
    private TextView submitTv;
    private SurfaceHolder holder;

    private String projectId = "";
    /**
     * These start as an empty rule and an empty list, so showQuestion and the tick can run before
     * getRule answers; getRule replaces both.
     */
    private VideoRuleModel ruleModel = new VideoRuleModel();
    private List<VideoRuleModel.Question> questions = new ArrayList<>();

    private Camera camera;
    /**
     * Chosen in openCamera. startRecording reads it again for the recorder's profile and
     * orientation hint.
     */
    private int cameraId;
    private MediaRecorder recorder;
    /**
     * The last take's file. Each start makes a new timestamped name, and submit uploads whatever
     * this holds.
     */
    private File videoFile;
    private boolean recording;

    /**
     * The question on screen and the seconds it has left; counted only while recording, and the
     * last question's end ends the recording.
     */
    private int questionIndex;
    private int secondsLeft;
    private final Handler handler = new Handler();
    /**
     * Runs once a second while recording. When a question's seconds reach 0, it shows the next
     * question and reposts only if that one has a limit; after the last question it stops the
     * recording. Example with a rule time of 0 and questions of 5000 and 0 ms: after five ticks
     * the second question shows with no time, the ticks stop, and recording runs until the user
     * ends it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                showTime();
                handler.postDelayed(this, 1000);
            } else if (questionIndex + 1 < questions.size()) {
                showQuestion(questionIndex + 1);
                if (secondsLeft > 0) {
                    handler.postDelayed(this, 1000);
                }
            } else {
                stopRecording();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_view;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("自助面签");
        // projectId stays "" when the extra is absent, so the requests never receive null.
        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");
        }
        questionTv = (TextView) findViewById(R.id.local_question);
        timeTv = (TextView) findViewById(R.id.local_time);
        recordTv = (TextView) findViewById(R.id.local_record);
        submitTv = (TextView) findViewById(R.id.local_submit);
        holder = ((SurfaceView) findViewById(R.id.local_preview)).getHolder();
        holder.addCallback(this);

        recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Hidden until stopRecording ends a take that produced a usable video.
        submitTv.setVisibility(View.GONE);

        // The answer arrives in onRequestPermissionsResult. getRule is sent right away without
        // waiting for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQ_ID);
        }
        getRule();
    }

    private void getRule() {
        HttpManager.getInstance().getRule(projectId)
                .compose(this.<VideoRuleModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VideoRuleModel>() {
                    @Override
                    public void onNext(VideoRuleModel s) {
                        if (s == null) {
                            return;
                        }
                        ruleModel = s;
                        // A null list becomes empty, so showQuestion falls back to the general
                        // prompt and the rule's own time.
                        questions = s.getQuestionList() != null ? s.getQuestionList() : new ArrayList<VideoRuleModel.Question>();
                        // A recording already running keeps the question it shows.
                        if (!recording) {
                            showQuestion(0);
                        }
                    }
                }, this, this));
    }

    /**
     * Shows question index and starts its time; with no questions, the rule's own time.
     */
    private void showQuestion(int index) {
        // An index past the list, which is every index when there are no questions, shows a
        // general prompt. A question time above 0 overrides the rule's. For example, a rule time
        // of 30000 with a question of 10000 gives 10 seconds, while a question of 0 keeps 30.
        questionIndex = index;
        long millis = ruleModel.getQuestionTime();
        if (index < questions.size()) {
            VideoRuleModel.Question question = questions.get(index);
            questionTv.setText((index + 1) + "/" + questions.size() + "  " + question.getContent());
            if (question.getQuestionTime() > 0) {
                millis = question.getQuestionTime();
            }
        } else {
            questionTv.setText("请面对镜头完成面签录制");
        }
        // Milliseconds are truncated to whole seconds; for example, 2500 gives 2. Anything under
        // 1000 gives 0, which showTime shows as empty and the tick treats as unlimited.
        secondsLeft = (int) (millis / 1000);
        showTime();
    }

    /**
     * The seconds left as m:ss; nothing when the time is not limited.
     */
    private void showTime() {
        // For example, 125 seconds shows "2:05", and 0 shows nothing.
        timeTv.setText(secondsLeft > 0 ? String.format(Locale.CHINA, "%d:%02d", secondsLeft / 60, secondsLeft % 60) : "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQ_ID) {
            return;
        }
        // Any denial ends the screen: the user is told and the activity finishes.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMsg("需要相机和麦克风权限才能录制");
                finish();
                return;
            }
        }
        // An empty result array opens nothing. The camera is opened here only if the surface
        // already exists, because surfaceCreated may have run before the grant and returned early
        // for lack of permission.
        if (grantResults.length > 0 && holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording stops before the camera is released, because the recorder uses both the camera
        // and this surface.
        stopRecording();
        releaseCamera();
    }

    /**
     * Opens the front camera (the first camera when there is none in front) and shows its picture.
     */
    private void openCamera() {
        // This guard makes repeated calls harmless: an open camera is kept as is. Without camera
        // permission nothing happens, and the permission callback tries again.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            showMsg("没有可用的摄像头");
            return;
        }
        // Defaults to the first camera if no camera reports facing front.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            // A fixed 90-degree turn of the preview; the current display rotation is not read.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            // On any failure, whatever was opened is released and camera becomes null again. A
            // later surfaceCreated or record click can then try afresh.
            releaseCamera();
            showMsg("摄像头打开失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecording() {
        if (camera == null) {
            openCamera();
            // If opening fails here the click does nothing more. openCamera has already shown a
            // message, unless the camera permission is missing.
            if (camera == null) {
                return;
            }
        }
        // Uses the external cache when available, otherwise the internal cache.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The timestamp makes each take a new file. Earlier takes are not deleted here.
        videoFile = new File(dir, "face_sign_" + System.currentTimeMillis() + ".mp4");
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs the camera unlocked before setCamera, and the sources set before
            // the profile or output format. releaseRecorder locks the camera again.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Uses 480p when the chosen camera supports it, otherwise the lowest profile.
            int quality = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                    ? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_LOW;
            CamcorderProfile profile = CamcorderProfile.get(cameraId, quality);
            if (profile != null) {
                recorder.setProfile(profile);
            } else {
                // No profile known for this camera: MP4 with the common encoders.
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setOutputFile(videoFile.getAbsolutePath());
            // Stored as a rotation hint in the file: 270 degrees for a front camera and 90
            // otherwise, to match the portrait preview.
            recorder.setOrientationHint(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            // A failed start releases the recorder and relocks the camera. recording stays false,
            // so the button still starts a take.
            releaseRecorder();
            showMsg("录制失败");
            return;
        }
        recording = true;
        recordTv.setText("结束录制");
        submitTv.setVisibility(View.GONE);
        // Each take restarts from the first question, and its countdown follows.
        showQuestion(0);
        // A question without a time is answered until the user ends the recording.
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * Ends the recording, when one runs, and offers to submit it or record again.
     */
    private void stopRecording() {
        // The tick is cancelled before the recording check, so no queued tick survives any stop
        // request.
        handler.removeCallbacks(tick);
        if (!recording) {
            return;
        }
        recording = false;
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no usable video.
            saved = false;
        }
        releaseRecorder();
        recordTv.setText("重新录制");
        // The submit button appears only for a take that stopped cleanly.
        submitTv.setVisibility(saved ? View.VISIBLE : View.GONE);
        if (!saved) {
            showMsg("录制时间太短，请重新录制");
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        // Relocking hands the camera back from the recorder, so the preview continues and a later
        // take can unlock it again. When called with no recorder, as from onDestroy, it only
        // relocks an open camera.
        if (camera != null) {
            camera.lock();
        }
    }

    /**
     * Uploads the video and its cover in one request, then tells the server they belong to the
     * project.
     */
    private void submit() {
        // Submitting needs a recorded file on disk.
        if (videoFile == null || !videoFile.exists()) {
            showMsg("请先录制视频");
            return;
        }
        final File cover = writeCover(videoFile);
        // The video comes first and the cover second. onNext relies on that order to read the
        // video URL from the first entry and the cover URL from the second.
        String[] paths = cover != null
                ? new String[]{videoFile.getAbsolutePath(), cover.getAbsolutePath()}
                : new String[]{videoFile.getAbsolutePath()};
        HttpManager.getInstance().uploadFiles(paths)
                .compose(this.<UploadFilesBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                    @Override
                    public void onNext(UploadFilesBean o) {
                        // A null answer or an empty list counts as a failed upload, and
                        // updateVideo is not called.
                        if (o == null || o.getList() == null || o.getList().isEmpty()) {
                            showMsg("上传失败");
                            return;
                        }
                        String url = o.getList().get(0).getUrl();
                        // Without a second entry (no cover was written) the picture URL is sent as
                        // "".
                        String img = o.getList().size() > 1 ? o.getList().get(1).getUrl() : "";
                        updateVideo(url, img);
                    }
                }, this, this));
    }

    private void updateVideo(String url, String img) {
        HttpManager.getInstance().updateVideo(projectId, url, img)
                .compose(this.<String>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // The reply text is not examined; any answer that reaches onNext is
                        // treated as success.
                        showMsg("面签视频已提交");
                        finish();
                    }
                }, this, this));
    }

    /**
     * A frame of the video saved as a JPEG next to it, or null when none can be read.
     */
    private File writeCover(File video) {
        // MINI_KIND asks for a small frame. A null result, for example from an unreadable file,
        // means no cover.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return null;
        }
        // Named after the video with a .jpg ending in the same folder; for example,
        // face_sign_123.mp4 gives face_sign_123.jpg.
        File cover = new File(video.getParentFile(), video.getName().replace(".mp4", ".jpg"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cover);
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return cover;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends a take in progress. On return, the submit button shows if the
        // take was saved.
        stopRecording();
    }

    @Override
    protected void onDestroy() {
        // onPause has already stopped any take. Here the tick is cancelled and the recorder
        // released before the camera, because releaseRecorder relocks the camera that
        // releaseCamera then frees.
        handler.removeCallbacks(tick);
        releaseRecorder();
        releaseCamera();
        super.onDestroy();
    }
}
